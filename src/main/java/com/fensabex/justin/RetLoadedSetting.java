package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Three elements in this fixed order. The attributes channel, name and filename stand outside
 * propOrder and may appear in any order in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "capturePresetID",
    "cliplength",
    "justinCapturePreset"
})
@XmlRootElement(name = "retLoadedSetting")
public class RetLoadedSetting {

    // A primitive int stays 0 when the element is missing, so an absent ID looks like ID 0.
    protected int capturePresetID;
    // The clip length is kept as text. Nothing here parses it or checks its range.
    @XmlElement(required = true)
    protected String cliplength;
    // required only affects a generated schema. An unmarshalled reply without this element leaves
    // the field null.
    @XmlElement(required = true)
    protected JustinCapturePreset justinCapturePreset;
    @XmlAttribute(name = "channel")
    protected String channel;
    @XmlAttribute(name = "name")
    protected String name;
    // A third optional attribute next to channel and name; null when absent.
    @XmlAttribute(name = "filename")
    protected String filename;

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
     * Gets the value of the cliplength property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCliplength() {
        return cliplength;
    }

    /**
     * Sets the value of the cliplength property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCliplength(String value) {
        this.cliplength = value;
    }

    /**
     * Gets the value of the justinCapturePreset property.
     * 
     * @return
     *     possible object is
     *     {@link JustinCapturePreset }
     *     
     */
    public JustinCapturePreset getJustinCapturePreset() {
        return justinCapturePreset;
    }

    /**
     * Sets the value of the justinCapturePreset property.
     * 
     * @param value
     *     allowed object is
     *     {@link JustinCapturePreset }
     *     
     */
    public void setJustinCapturePreset(JustinCapturePreset value) {
        this.justinCapturePreset = value;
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

    /**
     * Gets the value of the filename property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFilename() {
        return filename;
    }

    /**
     * Sets the value of the filename property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilename(String value) {
        this.filename = value;
    }

}
