package com.fensabex.justin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>La diretiva di frammento seguente specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}name"/>
 *         &lt;element ref="{}control" maxOccurs="unbounded" minOccurs="0"/>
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
    "control"
})
@XmlRootElement(name = "metadataSet")
public class MetadataSet {

    // With field access JAXB reads and writes these fields directly, so each field name is its XML
    // element name and must match propOrder; renaming a field renames the element. Unmarshalling
    // without schema validation does not enforce required, so name stays null when the element is
    // absent.
    @XmlElement(required = true)
    protected String name;
    // Stays null until getControl is first called or a control element is unmarshalled, so read it
    // through getControl. Each entry is written as one unwrapped control element after name, as
    // propOrder lays out.
    protected List<Control> control;

    /**
     * Ottiene il valore della proprietÃ  name.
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
     * Imposta il valore della proprietÃ  name.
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
     * Gets the value of the control property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the control property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getControl().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MetadataSet.Control }
     * </p>
     * 
     * 
     * @return
     *     The value of the control property.
     */
    public List<Control> getControl() {
        // Creates and keeps the list on first use, so callers never get null and their additions
        // land in this object. With no control elements in the input the result is an empty list.
        if (control == null) {
            control = new ArrayList<Control>();
        }
        return this.control;
    }


    /**
     * Ogni controllo ha il nome XML (definito dall'utente), l'etichetta, il valore e il tipo rappresentati da un elemento parametro.
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>La diretiva di frammento seguente specifica il contenuto previsto contenuto in questa classe.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}name"/>
     *         &lt;element ref="{}label"/>
     *         &lt;element ref="{}currentValue"/>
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
        "name",
        "label",
        "currentValue",
        "type"
    })
    public static class Control {

        // Field names become the elements name, label, currentValue and type, written in propOrder
        // order. A new element field must be added to propOrder too, or JAXB rejects the class.
        @XmlElement(required = true)
        protected String name;
        @XmlElement(required = true)
        protected String label;
        @XmlElement(required = true)
        protected String currentValue;
        // The type element is a nested structure with items and attributes (see Control.Type), not
        // plain text.
        @XmlElement(required = true)
        protected Control.Type type;

        // This is an attribute of control, not an element, so it stays out of propOrder. Being an
        // int, an absent attribute leaves 0, which cannot be told apart from an explicit 0.
        @XmlAttribute(required = false)
        protected int resetAfterRecord;

        public int getResetAfterRecord() {
			return resetAfterRecord;
		}

		public void setResetAfterRecord(int resetAfterRecord) {
			this.resetAfterRecord = resetAfterRecord;
		}

		/**
         * Ottiene il valore della proprietÃ  name.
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
         * Imposta il valore della proprietÃ  name.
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
         * Ottiene il valore della proprietÃ  label.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getLabel() {
            return label;
        }

        /**
         * Imposta il valore della proprietÃ  label.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setLabel(String value) {
            this.label = value;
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

        /**
         * Ottiene il valore della proprietÃ  type.
         * 
         * @return
         *     possible object is
         *     {@link Control.Type }
         *     
         */
        public Control.Type getType() {
            return type;
        }

        /**
         * Imposta il valore della proprietÃ  type.
         * 
         * @param value
         *     allowed object is
         *     {@link Control.Type }
         *     
         */
        public void setType(Control.Type value) {
            this.type = value;
        }


        /**
         * Gruppo di elementi di una lista di selezione o elementi da unire in un valore di campo
         * 
         * <p>Java class for anonymous complex type.
         * 
         * <p>La diretiva di frammento seguente specifica il contenuto previsto contenuto in questa classe.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}item" maxOccurs="unbounded" minOccurs="0"/>
         *       &lt;/sequence>
         *       &lt;attribute name="class" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="default" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Type {

            /**
             * Item elements have no wrapper; each one becomes one string, in document order. The
             * field is null until getContent runs or an item is read.
             */
            @XmlElement(required = false)
    		protected List<String> item;
            /**
             * class is a Java keyword, so the field is clazz and the attribute name is given
             * explicitly; without it the XML attribute would be called clazz.
             */
            @XmlAttribute(name = "class")
            protected String clazz;
            /**
             * Same pattern for default: the underscore field is mapped back to the attribute
             * default. An absent attribute leaves null.
             */
            @XmlAttribute(name = "default")
            protected String _default;

            /**
             * Accessor for item despite its name; JAXB binds the field, not this method. It
             * creates the list on first use so callers get a live, never-null list, empty when no
             * item elements were read.
             */
            public List<String> getContent() {
        		if (item == null) {
        			item = new ArrayList<String>();
        		}
        		return this.item;
        	}

            /**
             * Ottiene il valore della proprietÃ  clazz.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getClazz() {
                return clazz;
            }

            /**
             * Imposta il valore della proprietÃ  clazz.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setClazz(String value) {
                this.clazz = value;
            }

            /**
             * Ottiene il valore della proprietÃ  default.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getDefault() {
                return _default;
            }

            /**
             * Imposta il valore della proprietÃ  default.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setDefault(String value) {
                this._default = value;
            }

        }

    }
    
}
