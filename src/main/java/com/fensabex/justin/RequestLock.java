package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes lock before channelIdentifier. The channel attribute is kept outside it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "lock",
    "channelIdentifier"
})
@XmlRootElement(name = "requestLock")
public class RequestLock {

    // A primitive int: when the element is absent it reads as 0, and on output it is always
    // written.
    protected int lock;
    // A child element distinct from the channel attribute below. Both can be present at once, and
    // they are set independently. This one is required in the schema sense but stays null until
    // set.
    @XmlElement(required = true)
    protected String channelIdentifier;
    // The channel attribute is left out of the output when null.
    @XmlAttribute(name = "channel")
    protected String channel;

    /**
     * Gets the value of the lock property.
     * 
     */
    public int getLock() {
        return lock;
    }

    /**
     * Sets the value of the lock property.
     * 
     */
    public void setLock(int value) {
        this.lock = value;
    }

    /**
     * Gets the value of the channelIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChannelIdentifier() {
        return channelIdentifier;
    }

    /**
     * Sets the value of the channelIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChannelIdentifier(String value) {
        this.channelIdentifier = value;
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
