package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * channelIndex is the only child element. The channel attribute is kept outside propOrder because
 * attributes carry no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "channelIndex"
})
@XmlRootElement(name = "resetClippingCounterOnChannel")
public class ResetClippingCounterOnChannel {

    // A numeric element distinct from the string channel attribute. It has no range check, so
    // negative values are stored and written as given. An absent element reads as 0.
    protected int channelIndex;
    @XmlAttribute(name = "channel")
    protected String channel;

    /**
     * Gets the value of the channelIndex property.
     * 
     */
    public int getChannelIndex() {
        return channelIndex;
    }

    /**
     * Sets the value of the channelIndex property.
     * 
     */
    public void setChannelIndex(int value) {
        this.channelIndex = value;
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
