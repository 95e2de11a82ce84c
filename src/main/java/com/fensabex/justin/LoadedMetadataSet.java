package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * metadataSetName is written before metadataSet, as propOrder fixes. channel and name are
 * attributes and are not listed there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "metadataSetName",
        "metadataSet"
})
@XmlRootElement(name = "loadedMetadataSet")
public class LoadedMetadataSet {

    @XmlElement(required = true)
    protected String metadataSetName;
    // The nested content follows MetadataSet's own mapping. When the element is missing this field
    // is null, not an empty object.
    @XmlElement(required = true)
    protected MetadataSet metadataSet;
    // Attributes on the loadedMetadataSet element, null when omitted.
    @XmlAttribute(name = "channel")
    protected String channel;
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Gets the value of the metadataSetName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMetadataSetName() {
        return metadataSetName;
    }

    /**
     * Sets the value of the metadataSetName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMetadataSetName(String value) {
        this.metadataSetName = value;
    }

    /**
     * Gets the value of the metadataSet property.
     * 
     * @return
     *     possible object is
     *     {@link MetadataSet }
     *     
     */
    public MetadataSet getMetadataSet() {
        return metadataSet;
    }

    /**
     * Sets the value of the metadataSet property.
     * 
     * @param value
     *     allowed object is
     *     {@link MetadataSet }
     *     
     */
    public void setMetadataSet(MetadataSet value) {
        this.metadataSet = value;
    }

    /**
     * Gets the value of the channel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChannel() {
        return channel;
    }

    /**
     * Sets the value of the channel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChannel(String value) {
        this.channel = value;
    }

    /**
     * Gets the value of the name property.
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
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}
