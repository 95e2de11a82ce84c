package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes the preset name before the preset ID. Both entries must match the field names
 * exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "capturePresetName",
    "capturePresetID"
})
@XmlRootElement(name = "requestLoadCapturePreset")
public class RequestLoadCapturePreset {

    // Required only in the schema sense. The field stays null until set, so nothing here forces a
    // name to be present.
    @XmlElement(required = true)
    protected String capturePresetName;
    // A primitive int, so an ID missing from incoming XML reads as 0 and cannot be told apart from
    // an explicit 0.
    protected int capturePresetID;
    // The channel attribute is left out of the output when null.
    @XmlAttribute(name = "channel")
    protected String channel;

    /**
     * Gets the value of the capturePresetName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCapturePresetName() {
        return capturePresetName;
    }

    /**
     * Sets the value of the capturePresetName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCapturePresetName(String value) {
        this.capturePresetName = value;
    }

    /**
     * Gets the value of the capturePresetID property.
     * 
     */
    public int getCapturePresetID() {
        return capturePresetID;
    }

    /**
     * Sets the value of the capturePresetID property.
     * 
     */
    public void setCapturePresetID(int value) {
        this.capturePresetID = value;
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
