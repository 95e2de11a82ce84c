package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fps"
})
@XmlRootElement(name = "setVideoPreviewFPS")
public class SetVideoPreviewFPS {

    // Kept as text and never parsed, so fractional or non-numeric values pass through unchecked. A
    // null value omits the element.
    @XmlElement(required = true)
    protected String fps;
    // Optional attribute; null omits it.
    @XmlAttribute(name = "channel")
    protected String channel;

    /**
     * Gets the value of the fps property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFps() {
        return fps;
    }

    /**
     * Sets the value of the fps property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFps(String value) {
        this.fps = value;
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
