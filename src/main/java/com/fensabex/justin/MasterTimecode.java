package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Timecode is carried as four separate ints with no range checks, so a value such as 61 seconds is
 * stored as given. The TOA fields use explicit element names, but propOrder still lists the Java
 * field names. channel and name are attributes and are not listed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "hours",
        "minutes",
        "seconds",
        "frames",
        "source",
        "toaReferenceInputFlags",
        "toaltcInputFlags",
        "toaClosedCaptionsAvailable",
        "toaltcFramerate",
        "toaltcDropping",
        "toaBiggestBufferFrameCount",
        "renderTime"
})
@XmlRootElement(name = "masterTimecode")
public class MasterTimecode {

    // Missing elements read as 0, so an absent timecode and 00:00:00:00 look the same.
    protected int hours;
    protected int minutes;
    protected int seconds;
    protected int frames;
    protected int source;
    // XML names differ from the fields, for example TOAReferenceInputFlags. Keep the @XmlElement
    // names when renaming fields, or the XML changes.
    @XmlElement(name = "TOAReferenceInputFlags")
    protected int toaReferenceInputFlags;
    @XmlElement(name = "TOALTCInputFlags")
    protected int toaltcInputFlags;
    @XmlElement(name = "TOAClosedCaptionsAvailable")
    protected int toaClosedCaptionsAvailable;
    // This is a short, unlike the other numeric fields, so values above 32767 do not fit.
    @XmlElement(name = "TOALTCFramerate")
    protected short toaltcFramerate;
    @XmlElement(name = "TOALTCDropping")
    protected int toaltcDropping;
    // The element is TOAJustInBiggestBufferFrameCount, and the getter and setter follow that name.
    // propOrder uses the field name, toaBiggestBufferFrameCount.
    @XmlElement(name = "TOAJustInBiggestBufferFrameCount")
    protected int toaBiggestBufferFrameCount;
    // Null when the renderTime element is absent, so callers must check it before reading its
    // parts.
    @XmlElement(required = true)
    protected RenderTime renderTime;
    // Attributes of masterTimecode, not elements, so they are not in propOrder.
    @XmlAttribute(name = "channel")
    protected String channel;
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Gets the value of the hours property.
     * 
     */
    public int getHours() {
        return hours;
    }

    /**
     * Sets the value of the hours property.
     * 
     */
    public void setHours(int value) {
        this.hours = value;
    }

    /**
     * Gets the value of the minutes property.
     * 
     */
    public int getMinutes() {
        return minutes;
    }

    /**
     * Sets the value of the minutes property.
     * 
     */
    public void setMinutes(int value) {
        this.minutes = value;
    }

    /**
     * Gets the value of the seconds property.
     * 
     */
    public int getSeconds() {
        return seconds;
    }

    /**
     * Sets the value of the seconds property.
     * 
     */
    public void setSeconds(int value) {
        this.seconds = value;
    }

    /**
     * Gets the value of the frames property.
     * 
     */
    public int getFrames() {
        return frames;
    }

    /**
     * Sets the value of the frames property.
     * 
     */
    public void setFrames(int value) {
        this.frames = value;
    }

    /**
     * Gets the value of the source property.
     * 
     */
    public int getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     * 
     */
    public void setSource(int value) {
        this.source = value;
    }

    /**
     * Gets the value of the toaReferenceInputFlags property.
     * 
     */
    public int getTOAReferenceInputFlags() {
        return toaReferenceInputFlags;
    }

    /**
     * Sets the value of the toaReferenceInputFlags property.
     * 
     */
    public void setTOAReferenceInputFlags(int value) {
        this.toaReferenceInputFlags = value;
    }

    /**
     * Gets the value of the toaltcInputFlags property.
     * 
     */
    public int getTOALTCInputFlags() {
        return toaltcInputFlags;
    }

    /**
     * Sets the value of the toaltcInputFlags property.
     * 
     */
    public void setTOALTCInputFlags(int value) {
        this.toaltcInputFlags = value;
    }

    /**
     * Gets the value of the toaClosedCaptionsAvailable property.
     * 
     */
    public int getTOAClosedCaptionsAvailable() {
        return toaClosedCaptionsAvailable;
    }

    /**
     * Sets the value of the toaClosedCaptionsAvailable property.
     * 
     */
    public void setTOAClosedCaptionsAvailable(int value) {
        this.toaClosedCaptionsAvailable = value;
    }

    /**
     * Gets the value of the toaltcFramerate property.
     * 
     */
    public short getTOALTCFramerate() {
        return toaltcFramerate;
    }

    /**
     * Sets the value of the toaltcFramerate property.
     * 
     */
    public void setTOALTCFramerate(short value) {
        this.toaltcFramerate = value;
    }

    /**
     * Gets the value of the toaltcDropping property.
     * 
     */
    public int getTOALTCDropping() {
        return toaltcDropping;
    }

    /**
     * Sets the value of the toaltcDropping property.
     * 
     */
    public void setTOALTCDropping(int value) {
        this.toaltcDropping = value;
    }

    /**
     * Gets the value of the toaBiggestBufferFrameCount property.
     *
     */
    public int getTOAJustInBiggestBufferFrameCount() {
        // The method name follows the XML element rather than the field. JAXB ignores it under
        // field access.
        return toaBiggestBufferFrameCount;
    }

    /**
     * Sets the value of the toaBiggestBufferFrameCount property.
     *
     */
    public void setTOAJustInBiggestBufferFrameCount(int value) {
        this.toaBiggestBufferFrameCount = value;
    }

    /**
     * Gets the value of the renderTime property.
     * 
     * @return
     *     possible object is
     *     {@link RenderTime }
     *     
     */
    public RenderTime getRenderTime() {
        return renderTime;
    }

    /**
     * Sets the value of the renderTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link RenderTime }
     *     
     */
    public void setRenderTime(RenderTime value) {
        this.renderTime = value;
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
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "timescale",
            "value",
            "epoch",
            "flags"
    })
    public static class RenderTime {

        // Missing elements all read as 0. No relation between timescale, value, epoch and flags is
        // checked here.
        protected int timescale;
        // A long, unlike its int siblings, so it can hold counts beyond 2147483647.
        protected long value;
        protected int epoch;
        protected int flags;

        /**
         * Gets the value of the timescale property.
         * 
         */
        public int getTimescale() {
            return timescale;
        }

        /**
         * Sets the value of the timescale property.
         * 
         */
        public void setTimescale(int value) {
            this.timescale = value;
        }

        /**
         * Gets the value of the value property.
         * 
         */
        public long getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         */
        public void setValue(long value) {
            this.value = value;
        }

        /**
         * Gets the value of the epoch property.
         * 
         */
        public int getEpoch() {
            return epoch;
        }

        /**
         * Sets the value of the epoch property.
         * 
         */
        public void setEpoch(int value) {
            this.epoch = value;
        }

        /**
         * Gets the value of the flags property.
         *
         */
        public int getFlags() {
            return flags;
        }

        /**
         * Sets the value of the flags property.
         *
         */
        public void setFlags(int value) {
            this.flags = value;
        }

    }

}
