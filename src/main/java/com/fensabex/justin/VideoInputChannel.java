package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="iterator" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="boardIterator" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="serialNumber" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "iterator",
    "type",
    "boardIterator",
    "serialNumber"
})
@XmlRootElement(name = "VideoInputChannel")
public class VideoInputChannel {

    // propOrder fixes the element sequence as name, iterator, type, boardIterator, serialNumber.
    // propOrder uses these field names, so renaming a field without updating propOrder makes JAXB
    // context creation fail.
    @XmlElement(required = true)
    protected String name;
    // These three ints have no annotation and are mapped by field name through FIELD access. Being
    // primitive, they are always marshalled, and a missing element unmarshals as 0.
    protected int iterator;
    protected int type;
    protected int boardIterator;
    // Required like name; the two strings are the only members that can be null.
    @XmlElement(required = true)
    protected String serialNumber;

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the iterator property.
     * 
     */
    public int getIterator() {
        return iterator;
    }

    /**
     * Sets the value of the iterator property.
     * 
     */
    public void setIterator(int value) {
        this.iterator = value;
    }

    /**
     * Gets the value of the type property.
     * 
     */
    public int getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     */
    public void setType(int value) {
        this.type = value;
    }

    /**
     * Gets the value of the boardIterator property.
     * 
     */
    public int getBoardIterator() {
        return boardIterator;
    }

    /**
     * Sets the value of the boardIterator property.
     * 
     */
    public void setBoardIterator(int value) {
        this.boardIterator = value;
    }

    /**
     * Gets the value of the serialNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Sets the value of the serialNumber property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSerialNumber(String value) {
        this.serialNumber = value;
    }

}
