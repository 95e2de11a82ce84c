package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="splitRecord" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="timecodeOffset" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="stopOnTimecode" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="timecodeSourceComputerTime" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="timecodeSourceVTRRS422" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="timecodeSourceLTCOverAudio" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="timecodeSourceCaptureCardLTC" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="timecodeSourceEmbeddedSDI" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="modeCrash" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="modeBatch" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="modeScheduled" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="audioMonitor" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="markers" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *       &lt;attribute name="channel" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "splitRecord", "timecodeOffset", "stopOnTimecode", "timecodeSourceComputerTime", "timecodeSourceVTRRS422", "timecodeSourceLTCOverAudio",
        "timecodeSourceCaptureCardLTC", "timecodeSourceEmbeddedSDI", "modeCrash", "modeBatch", "modeScheduled", "audioMonitor", "markers" })
@XmlRootElement(name = "engineCapabilities")
public class EngineCapabilities {

    // Every capability is a plain int element named after its field. An absent element reads as 0,
    // so 0 covers both "missing" and an explicit 0. Renaming a field renames its XML element, and
    // the change must be repeated in propOrder, which fixes output order from splitRecord through
    // markers. Access is by field, so setters do not run while unmarshalling.
    protected int splitRecord;
    // timecodeOffset has no range check here; any int set is written unchanged, including negative
    // values.
    protected int timecodeOffset;
    protected int stopOnTimecode;
    // The five timecodeSource fields are separate values. Nothing here keeps them consistent, so
    // several may be nonzero at once, or none.
    protected int timecodeSourceComputerTime;
    protected int timecodeSourceVTRRS422;
    protected int timecodeSourceLTCOverAudio;
    protected int timecodeSourceCaptureCardLTC;
    protected int timecodeSourceEmbeddedSDI;
    // The same applies to modeCrash, modeBatch and modeScheduled: they are independent ints, and
    // no rule here ties them together or limits them to 0 and 1.
    protected int modeCrash;
    protected int modeBatch;
    protected int modeScheduled;
    protected int audioMonitor;
    protected int markers;
    // Both attributes are optional. They are null when absent after unmarshalling and omitted from
    // output when null.
    @XmlAttribute(name = "channel")
    protected String channel;
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Gets the value of the splitRecord property.
     * 
     */
    public int getSplitRecord() {
        return splitRecord;
    }

    /**
     * Sets the value of the splitRecord property.
     * 
     */
    public void setSplitRecord(int value) {
        this.splitRecord = value;
    }

    /**
     * Gets the value of the timecodeOffset property.
     * 
     */
    public int getTimecodeOffset() {
        return timecodeOffset;
    }

    /**
     * Sets the value of the timecodeOffset property.
     * 
     */
    public void setTimecodeOffset(int value) {
        this.timecodeOffset = value;
    }

    /**
     * Gets the value of the stopOnTimecode property.
     * 
     */
    public int getStopOnTimecode() {
        return stopOnTimecode;
    }

    /**
     * Sets the value of the stopOnTimecode property.
     * 
     */
    public void setStopOnTimecode(int value) {
        this.stopOnTimecode = value;
    }

    /**
     * Gets the value of the timecodeSourceComputerTime property.
     * 
     */
    public int getTimecodeSourceComputerTime() {
        return timecodeSourceComputerTime;
    }

    /**
     * Sets the value of the timecodeSourceComputerTime property.
     * 
     */
    public void setTimecodeSourceComputerTime(int value) {
        this.timecodeSourceComputerTime = value;
    }

    /**
     * Gets the value of the timecodeSourceVTRRS422 property.
     * 
     */
    public int getTimecodeSourceVTRRS422() {
        return timecodeSourceVTRRS422;
    }

    /**
     * Sets the value of the timecodeSourceVTRRS422 property.
     * 
     */
    public void setTimecodeSourceVTRRS422(int value) {
        this.timecodeSourceVTRRS422 = value;
    }

    /**
     * Gets the value of the timecodeSourceLTCOverAudio property.
     * 
     */
    public int getTimecodeSourceLTCOverAudio() {
        return timecodeSourceLTCOverAudio;
    }

    /**
     * Sets the value of the timecodeSourceLTCOverAudio property.
     * 
     */
    public void setTimecodeSourceLTCOverAudio(int value) {
        this.timecodeSourceLTCOverAudio = value;
    }

    /**
     * Gets the value of the timecodeSourceCaptureCardLTC property.
     * 
     */
    public int getTimecodeSourceCaptureCardLTC() {
        return timecodeSourceCaptureCardLTC;
    }

    /**
     * Sets the value of the timecodeSourceCaptureCardLTC property.
     * 
     */
    public void setTimecodeSourceCaptureCardLTC(int value) {
        this.timecodeSourceCaptureCardLTC = value;
    }

    /**
     * Gets the value of the timecodeSourceEmbeddedSDI property.
     * 
     */
    public int getTimecodeSourceEmbeddedSDI() {
        return timecodeSourceEmbeddedSDI;
    }

    /**
     * Sets the value of the timecodeSourceEmbeddedSDI property.
     * 
     */
    public void setTimecodeSourceEmbeddedSDI(int value) {
        this.timecodeSourceEmbeddedSDI = value;
    }

    /**
     * Gets the value of the modeCrash property.
     * 
     */
    public int getModeCrash() {
        return modeCrash;
    }

    /**
     * Sets the value of the modeCrash property.
     * 
     */
    public void setModeCrash(int value) {
        this.modeCrash = value;
    }

    /**
     * Gets the value of the modeBatch property.
     * 
     */
    public int getModeBatch() {
        return modeBatch;
    }

    /**
     * Sets the value of the modeBatch property.
     * 
     */
    public void setModeBatch(int value) {
        this.modeBatch = value;
    }

    /**
     * Gets the value of the modeScheduled property.
     * 
     */
    public int getModeScheduled() {
        return modeScheduled;
    }

    /**
     * Sets the value of the modeScheduled property.
     * 
     */
    public void setModeScheduled(int value) {
        this.modeScheduled = value;
    }

    /**
     * Gets the value of the audioMonitor property.
     * 
     */
    public int getAudioMonitor() {
        return audioMonitor;
    }

    /**
     * Sets the value of the audioMonitor property.
     * 
     */
    public void setAudioMonitor(int value) {
        this.audioMonitor = value;
    }

    /**
     * Gets the value of the markers property.
     * 
     */
    public int getMarkers() {
        return markers;
    }

    /**
     * Sets the value of the markers property.
     * 
     */
    public void setMarkers(int value) {
        this.markers = value;
    }

    /**
     * Gets the value of the channel property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getChannel() {
        return channel;
    }

    /**
     * Sets the value of the channel property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setChannel(String value) {
        this.channel = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

}
