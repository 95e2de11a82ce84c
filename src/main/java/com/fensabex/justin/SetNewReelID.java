package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "reelID"
})
@XmlRootElement(name = "setNewReelID")
public class SetNewReelID {

    // The reel ID is sent as text. If it is left null, the element is omitted on output despite
    // required.
    @XmlElement(required = true)
    protected String reelID;
    // Optional. A null value omits the attribute.
    @XmlAttribute(name = "channel")
    protected String channel;

    /**
     * Gets the value of the reelID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReelID() {
        return reelID;
    }

    /**
     * Sets the value of the reelID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReelID(String value) {
        this.reelID = value;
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
