package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes destinationPresetID before justinDestinationPreset. Renaming either field means
 * updating this list, otherwise JAXB refuses to build the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "destinationPresetID",
    "justinDestinationPreset"
})
@XmlRootElement(name = "retLoadedDestinationPreset")
public class RetLoadedDestinationPreset {

    // A primitive int stays 0 when the element is missing, which cannot be told apart from a real
    // ID of 0.
    protected int destinationPresetID;
    // required is not enforced when unmarshalling, so callers must expect null here.
    @XmlElement(required = true)
    protected JustinDestinationPreset justinDestinationPreset;
    // Optional attributes; null when absent.
    @XmlAttribute(name = "channel")
    protected String channel;
    @XmlAttribute(name = "name")
    protected String name;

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
     * Gets the value of the justinDestinationPreset property.
     * 
     * @return
     *     possible object is
     *     {@link JustinDestinationPreset }
     *     
     */
    public JustinDestinationPreset getJustinDestinationPreset() {
        return justinDestinationPreset;
    }

    /**
     * Sets the value of the justinDestinationPreset property.
     * 
     * @param value
     *     allowed object is
     *     {@link JustinDestinationPreset }
     *     
     */
    public void setJustinDestinationPreset(JustinDestinationPreset value) {
        this.justinDestinationPreset = value;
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
