package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Four elements in this fixed order. Renaming a field requires updating propOrder, otherwise the
 * JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "rtspPath",
    "networkClockIP",
    "networkClockPort",
    "machineSupportsHardwareEncoding"
})
@XmlRootElement(name = "rtspVideoPreviewPathAvailable")
public class RtspVideoPreviewPathAvailable {

    // The path and the clock address are plain strings, not parsed as a URI or an address.
    // required is not enforced on unmarshal, so either may be null.
    @XmlElement(required = true)
    protected String rtspPath;
    @XmlElement(required = true)
    protected String networkClockIP;
    // A missing element leaves 0. There is no range check, so any int round-trips, including
    // values outside the valid port range.
    protected int networkClockPort;
    // An int rather than a boolean, so any integer value is accepted. A missing element reads as
    // 0.
    protected int machineSupportsHardwareEncoding;
    // Optional attributes; null when absent.
    @XmlAttribute(name = "channel")
    protected String channel;
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Gets the value of the rtspPath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRtspPath() {
        return rtspPath;
    }

    /**
     * Sets the value of the rtspPath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRtspPath(String value) {
        this.rtspPath = value;
    }

    /**
     * Gets the value of the networkClockIP property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNetworkClockIP() {
        return networkClockIP;
    }

    /**
     * Sets the value of the networkClockIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNetworkClockIP(String value) {
        this.networkClockIP = value;
    }

    /**
     * Gets the value of the networkClockPort property.
     * 
     */
    public int getNetworkClockPort() {
        return networkClockPort;
    }

    /**
     * Sets the value of the networkClockPort property.
     * 
     */
    public void setNetworkClockPort(int value) {
        this.networkClockPort = value;
    }

    /**
     * Gets the value of the machineSupportsHardwareEncoding property.
     * 
     */
    public int getMachineSupportsHardwareEncoding() {
        return machineSupportsHardwareEncoding;
    }

    /**
     * Sets the value of the machineSupportsHardwareEncoding property.
     * 
     */
    public void setMachineSupportsHardwareEncoding(int value) {
        this.machineSupportsHardwareEncoding = value;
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
