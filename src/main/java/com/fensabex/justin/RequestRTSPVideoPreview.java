package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes width, then height, then tryHardwareEncoding. All three entries must match the
 * field names exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "videoWidth",
    "videoHeight",
    "tryHardwareEncoding"
})
@XmlRootElement(name = "requestRTSPVideoPreview")
public class RequestRTSPVideoPreview {

    // Width and height are shorts, so only values up to 32767 fit. Callers holding an int must
    // cast it, and casting 40000 gives -25536.
    protected short videoWidth;
    protected short videoHeight;
    // A primitive int: when the element is absent it reads as 0, and on output it is always
    // written.
    protected int tryHardwareEncoding;
    @XmlAttribute(name = "channel")
    protected String channel;

    /**
     * Gets the value of the videoWidth property.
     * 
     */
    public short getVideoWidth() {
        return videoWidth;
    }

    /**
     * Sets the value of the videoWidth property.
     * 
     */
    public void setVideoWidth(short value) {
        this.videoWidth = value;
    }

    /**
     * Gets the value of the videoHeight property.
     * 
     */
    public short getVideoHeight() {
        return videoHeight;
    }

    /**
     * Sets the value of the videoHeight property.
     * 
     */
    public void setVideoHeight(short value) {
        this.videoHeight = value;
    }

    /**
     * Gets the value of the tryHardwareEncoding property.
     * 
     */
    public int getTryHardwareEncoding() {
        return tryHardwareEncoding;
    }

    /**
     * Sets the value of the tryHardwareEncoding property.
     * 
     */
    public void setTryHardwareEncoding(int value) {
        this.tryHardwareEncoding = value;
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
