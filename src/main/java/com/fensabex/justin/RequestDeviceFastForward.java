package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * fastForward is the only child element. The channel attribute is kept outside propOrder because
 * attributes carry no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fastForward"
})
@XmlRootElement(name = "requestDeviceFastForward")
public class RequestDeviceFastForward {

    // A primitive int: when the element is absent it reads as 0, and on output it is always
    // written, even when 0.
    protected int fastForward;
    @XmlAttribute(name = "channel")
    protected String channel;

    /**
     * Gets the value of the fastForward property.
     * 
     */
    public int getFastForward() {
        return fastForward;
    }

    /**
     * Sets the value of the fastForward property.
     * 
     */
    public void setFastForward(int value) {
        this.fastForward = value;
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
