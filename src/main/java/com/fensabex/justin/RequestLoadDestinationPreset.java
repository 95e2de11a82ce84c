package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes the destination preset name before its ID. Both entries must match the field
 * names exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "destinationPresetName",
    "destinationPresetID"
})
@XmlRootElement(name = "requestLoadDestinationPreset")
public class RequestLoadDestinationPreset {

    // Required only in the schema sense. The field stays null until set or unmarshalled, so
    // callers must not assume a value.
    @XmlElement(required = true)
    protected String destinationPresetName;
    // A primitive int, so an ID missing from incoming XML reads as 0 and cannot be told apart from
    // an explicit 0.
    protected int destinationPresetID;
    // The channel attribute is left out of the output when null.
    @XmlAttribute(name = "channel")
    protected String channel;

    /**
     * Gets the value of the destinationPresetName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDestinationPresetName() {
        return destinationPresetName;
    }

    /**
     * Sets the value of the destinationPresetName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDestinationPresetName(String value) {
        this.destinationPresetName = value;
    }

    /**
     * Gets the value of the destinationPresetID property.
     * 
     */
    public int getDestinationPresetID() {
        return destinationPresetID;
    }

    /**
     * Sets the value of the destinationPresetID property.
     * 
     */
    public void setDestinationPresetID(int value) {
        this.destinationPresetID = value;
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
