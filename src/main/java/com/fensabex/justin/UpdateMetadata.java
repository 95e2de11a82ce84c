package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request element updateMetadata, wrapping a single MetadataSet element. Field access binds the
 * fields directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "metadataSet"
})
@XmlRootElement(name = "updateMetadata")
public class UpdateMetadata {

    // required only shapes a generated schema. A null value leaves the metadataSet element out
    // when marshalling.
    @XmlElement(required = true)
    protected MetadataSet metadataSet;
    // Optional attribute; when null it is not written.
    @XmlAttribute(name = "channel")
    protected String channel;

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

}
