package com.fensabex.justin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}name"/>
 *         &lt;element ref="{}separatorString"/>
 *         &lt;element ref="{}dateFormatString"/>
 *         &lt;element ref="{}counterStart"/>
 *         &lt;element ref="{}counterLeadingZeros"/>
 *         &lt;element ref="{}splitChunkNamingStrategy"/>
 *         &lt;element ref="{}globalVariable"/>
 *         &lt;element ref="{}entry" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "name",
    "separatorString",
    "dateFormatString",
    "counterStart",
    "counterLeadingZeros",
    "splitChunkNamingStrategy",
    "globalVariable",
    "entry"
})
@XmlRootElement(name = "namingConvention")
public class NamingConvention {

    // Field access maps each field to an element of the same name. Every element field must appear
    // in propOrder, and that order is the order written on marshal. required is not enforced on
    // unmarshal without schema validation, so these strings may be null.
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String separatorString;
    @XmlElement(required = true)
    protected String dateFormatString;
    // These three ints have no annotation: an absent element leaves 0, and marshalling always
    // writes them. A counterStart or counterLeadingZeros of 0 therefore cannot be told apart from
    // a missing value.
    protected int counterStart;
    protected int counterLeadingZeros;
    protected int splitChunkNamingStrategy;
    // globalVariable sits between splitChunkNamingStrategy and entry in propOrder; moving it
    // changes the element order on output.
    @XmlElement(required = true)
    protected String globalVariable;
    // The schema expects at least one entry, but nothing here enforces that. The field stays null
    // until getEntry is called or an entry element is read, and an empty list marshals to no entry
    // elements.
    protected List<Entry> entry;

    /**
     * Ottiene il valore della proprietà name.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Imposta il valore della proprietà name.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Ottiene il valore della proprietà separatorString.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSeparatorString() {
        return separatorString;
    }

    /**
     * Imposta il valore della proprietà separatorString.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSeparatorString(String value) {
        this.separatorString = value;
    }

    /**
     * Ottiene il valore della proprietà dateFormatString.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDateFormatString() {
        return dateFormatString;
    }

    /**
     * Imposta il valore della proprietÃ  dateFormatString.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDateFormatString(String value) {
        this.dateFormatString = value;
    }

    /**
     * Ottiene il valore della proprietÃ  counterStart.
     * 
     * @return
     *     possible object is
     *     int
     *     
     */
    public int getCounterStart() {
        return counterStart;
    }

    /**
     * Imposta il valore della proprietÃ  counterStart.
     * 
     * @param value
     *     allowed object is
     *     int
     *     
     */
    public void setCounterStart(int value) {
        this.counterStart = value;
    }

    /**
     * Ottiene il valore della proprietÃ  counterLeadingZeros.
     * 
     * @return
     *     possible object is
     *     int
     *     
     */
    public int getCounterLeadingZeros() {
        return counterLeadingZeros;
    }

    /**
     * Imposta il valore della proprietÃ  counterLeadingZeros.
     * 
     * @param value
     *     allowed object is
     *     int
     *     
     */
    public void setCounterLeadingZeros(int value) {
        this.counterLeadingZeros = value;
    }

    /**
     * Ottiene il valore della proprietà splitChunkNamingStrategy.
     * 
     * @return
     *     possible object is
     *     int
     *     
     */
    public int getSplitChunkNamingStrategy() {
        return splitChunkNamingStrategy;
    }

    /**
     * Imposta il valore della proprietÃ  splitChunkNamingStrategy.
     * 
     * @param value
     *     allowed object is
     *     int
     *     
     */
    public void setSplitChunkNamingStrategy(int value) {
        this.splitChunkNamingStrategy = value;
    }

    /**
     * Ottiene il valore della proprietà globalVariable.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGlobalVariable() {
        return globalVariable;
    }

    /**
     * Imposta il valore della proprietÃ  globalVariable.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGlobalVariable(String value) {
        this.globalVariable = value;
    }

    /**
     * Gets the value of the entry property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entry property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntry().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NamingConvention.Entry }
     * 
     * 
     * @return
     *     The value of the entry property.
     */
    public List<Entry> getEntry() {
        // Creates and keeps the list so callers get a live, never-null list to add to; it is empty
        // when no entry was read.
        if (entry == null) {
            entry = new ArrayList<Entry>();
        }
        return this.entry;
    }


    /**
     * <p>Classe Java per anonymous complex type.
     * 
     * <p>Il seguente frammento di schema specifica il contenuto contenuto in questa classe.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}objectName"/>
     *         &lt;element ref="{}labelName"/>
     *         &lt;element ref="{}currentValue"/>
     *         &lt;element ref="{}visible"/>
     *         &lt;element ref="{}type"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "objectName",
        "labelName",
        "currentValue",
        "visible",
        "type"
    })
    public static class Entry {

        // Entry elements are objectName, labelName, currentValue, visible and type, in that order;
        // a new element field must be added to propOrder as well.
        @XmlElement(required = true)
        protected String objectName;
        @XmlElement(required = true)
        protected String labelName;
        @XmlElement(required = true)
        protected String currentValue;
        // visible and type are plain ints: absent elements leave 0, and both are always written on
        // marshal. This type element holds a number, unlike the structured type element under
        // MetadataSet.Control, because each class declares its own mapping.
        protected int visible;
        protected int type;

        /**
         * Ottiene il valore della proprietÃ  objectName.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getObjectName() {
            return objectName;
        }

        /**
         * Imposta il valore della proprietÃ  objectName.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setObjectName(String value) {
            this.objectName = value;
        }

        /**
         * Ottiene il valore della proprietÃ  labelName.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getLabelName() {
            return labelName;
        }

        /**
         * Imposta il valore della proprietÃ  labelName.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setLabelName(String value) {
            this.labelName = value;
        }

        /**
         * Ottiene il valore della proprietÃ  currentValue.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCurrentValue() {
            return currentValue;
        }

        /**
         * Imposta il valore della proprietÃ  currentValue.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCurrentValue(String value) {
            this.currentValue = value;
        }

        
        public int getVisible() {
            return visible;
        }

        public void setVisible(int value) {
            this.visible = value;
        }

        
        public int getType() {
            return type;
        }

        public void setType(int value) {
            this.type = value;
        }

    }

}
