package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the fields themselves, so the getters and setters play no part in the XML.
 * Every entry in propOrder must match a field name exactly, or creating the JAXBContext fails. The
 * order of these entries sets the order of the child elements on output. The channel and name
 * attributes are left out of propOrder because attributes carry no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "rec",
    "hours",
    "minutes",
    "seconds",
    "frames",
    "options"
})
@XmlRootElement(name = "recordingStatus")
public class RecordingStatus {

    // Primitive fields cannot be null. An element missing from incoming XML leaves 0 here, so a
    // zero cannot be told apart from an absent value. On output these elements are always written.
    protected int rec;
    // hours, minutes, seconds and frames are kept as separate ints with no range check and no
    // carry between them. A call such as setSeconds(75) is stored and written out as 75 without
    // changing minutes.
    protected int hours;
    protected int minutes;
    protected int seconds;
    protected int frames;
    // Required only in the schema sense. Nothing in this class creates the object, so getOptions
    // returns null until setOptions is called or unmarshalling finds the element. Readers of
    // parsed messages must allow for null.
    @XmlElement(required = true)
    protected Options options;
    // Written as an attribute of recordingStatus, not as a child element. A null value leaves the
    // attribute out entirely.
    @XmlAttribute(name = "channel")
    protected String channel;
    // This is an attribute, separate from any element. Like channel, it is left out when null.
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Gets the value of the rec property.
     * 
     */
    public int getRec() {
        return rec;
    }

    /**
     * Sets the value of the rec property.
     * 
     */
    public void setRec(int value) {
        this.rec = value;
    }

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
     * Gets the value of the options property.
     * 
     * @return
     *     possible object is
     *     {@link Options }
     *     
     */
    public Options getOptions() {
        // Returns the held object itself, so changes made through it show up in this message.
        return options;
    }

    /**
     * Sets the value of the options property.
     * 
     * @param value
     *     allowed object is
     *     {@link Options }
     *     
     */
    public void setOptions(Options value) {
        // Stores the reference without copying it. Later changes to the passed Options appear when
        // this message is marshalled.
        this.options = value;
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
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="TOAJustInEngineTimecodeSource" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineAlternativeStopTimecodeActive" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineTimecodeOffset" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineLicenseStatus" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineLiveCutEnabled" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineRecordingMode" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineRecordingError" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineAudioPreviewPort" type="{http://www.w3.org/2001/XMLSchema}short"/>
     *         &lt;element name="TOAJustInEngineAlternativeStartTimecodeFrames" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineFramerate" type="{http://www.w3.org/2001/XMLSchema}short"/>
     *         &lt;element name="TOAJustInEngineAlternativeStartTimecodeActive" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineAlternativeStopTimecodeFrames" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineWritingProxy" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineIsLoopRecording" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineMetadataWritingOption" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineVideoSignalAvailable" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineStartTimecodeFrames" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineInputType" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "toaJustInEngineTimecodeSource",
        "toaJustInEngineAlternativeStopTimecodeActive",
        "toaJustInEngineTimecodeOffset",
        "toaJustInEngineLicenseStatus",
        "toaJustInEngineLiveCutEnabled",
        "toaJustInEngineRecordingMode",
        "toaJustInEngineRecordingError",
        "toaJustInEngineAudioPreviewPort",
        "toaJustInEngineAlternativeStartTimecodeFrames",
        "toaJustInEngineFramerate",
        "toaJustInEngineAlternativeStartTimecodeActive",
        "toaJustInEngineAlternativeStopTimecodeFrames",
        "toaJustInEngineWritingProxy",
        "toaJustInEngineIsLoopRecording",
        "toaJustInEngineMetadataWritingOption",
        "toaJustInEngineVideoSignalAvailable",
        "toaJustInEngineStartTimecodeFrames",
        "toaJustInEngineInputType"
    })
    public static class Options {

        // This nested type has no root element of its own, so it can only appear as the options
        // child of recordingStatus. Each field names its element explicitly so the XML keeps the
        // TOAJustInEngine spelling, while propOrder lists the lower-case Java field names.
        // Renaming a field means updating propOrder to match. Changing the name attribute alone
        // changes what is read and written.
        @XmlElement(name = "TOAJustInEngineTimecodeSource")
        protected int toaJustInEngineTimecodeSource;
        @XmlElement(name = "TOAJustInEngineAlternativeStopTimecodeActive")
        protected int toaJustInEngineAlternativeStopTimecodeActive;
        @XmlElement(name = "TOAJustInEngineTimecodeOffset")
        protected int toaJustInEngineTimecodeOffset;
        @XmlElement(name = "TOAJustInEngineLicenseStatus")
        protected int toaJustInEngineLicenseStatus;
        @XmlElement(name = "TOAJustInEngineLiveCutEnabled")
        protected int toaJustInEngineLiveCutEnabled;
        @XmlElement(name = "TOAJustInEngineRecordingMode")
        protected int toaJustInEngineRecordingMode;
        @XmlElement(name = "TOAJustInEngineRecordingError")
        protected int toaJustInEngineRecordingError;
        // Held as short to match xs:short, so only -32768 to 32767 fit. Callers holding an int
        // must cast it, and casting 40000 gives -25536.
        @XmlElement(name = "TOAJustInEngineAudioPreviewPort")
        protected short toaJustInEngineAudioPreviewPort;
        @XmlElement(name = "TOAJustInEngineAlternativeStartTimecodeFrames")
        protected int toaJustInEngineAlternativeStartTimecodeFrames;
        // Also a short, with the same range of -32768 to 32767 and the same cast behaviour as the
        // preview port.
        @XmlElement(name = "TOAJustInEngineFramerate")
        protected short toaJustInEngineFramerate;
        @XmlElement(name = "TOAJustInEngineAlternativeStartTimecodeActive")
        protected int toaJustInEngineAlternativeStartTimecodeActive;
        @XmlElement(name = "TOAJustInEngineAlternativeStopTimecodeFrames")
        protected int toaJustInEngineAlternativeStopTimecodeFrames;
        @XmlElement(name = "TOAJustInEngineWritingProxy")
        protected int toaJustInEngineWritingProxy;
        @XmlElement(name = "TOAJustInEngineIsLoopRecording")
        protected int toaJustInEngineIsLoopRecording;
        @XmlElement(name = "TOAJustInEngineMetadataWritingOption")
        protected int toaJustInEngineMetadataWritingOption;
        @XmlElement(name = "TOAJustInEngineVideoSignalAvailable")
        protected int toaJustInEngineVideoSignalAvailable;
        @XmlElement(name = "TOAJustInEngineStartTimecodeFrames")
        protected int toaJustInEngineStartTimecodeFrames;
        @XmlElement(name = "TOAJustInEngineInputType")
        protected int toaJustInEngineInputType;

        /**
         * Gets the value of the toaJustInEngineTimecodeSource property.
         * 
         */
        public int getTOAJustInEngineTimecodeSource() {
            // Accessor names use an upper-case TOA prefix while the fields are lower-case. Under
            // field access JAXB ignores accessor names, so this mismatch does not affect the XML.
            return toaJustInEngineTimecodeSource;
        }

        /**
         * Sets the value of the toaJustInEngineTimecodeSource property.
         * 
         */
        public void setTOAJustInEngineTimecodeSource(int value) {
            this.toaJustInEngineTimecodeSource = value;
        }

        /**
         * Gets the value of the toaJustInEngineAlternativeStopTimecodeActive property.
         * 
         */
        public int getTOAJustInEngineAlternativeStopTimecodeActive() {
            return toaJustInEngineAlternativeStopTimecodeActive;
        }

        /**
         * Sets the value of the toaJustInEngineAlternativeStopTimecodeActive property.
         * 
         */
        public void setTOAJustInEngineAlternativeStopTimecodeActive(int value) {
            this.toaJustInEngineAlternativeStopTimecodeActive = value;
        }

        /**
         * Gets the value of the toaJustInEngineTimecodeOffset property.
         * 
         */
        public int getTOAJustInEngineTimecodeOffset() {
            return toaJustInEngineTimecodeOffset;
        }

        /**
         * Sets the value of the toaJustInEngineTimecodeOffset property.
         * 
         */
        public void setTOAJustInEngineTimecodeOffset(int value) {
            this.toaJustInEngineTimecodeOffset = value;
        }

        /**
         * Gets the value of the toaJustInEngineLicenseStatus property.
         * 
         */
        public int getTOAJustInEngineLicenseStatus() {
            return toaJustInEngineLicenseStatus;
        }

        /**
         * Sets the value of the toaJustInEngineLicenseStatus property.
         * 
         */
        public void setTOAJustInEngineLicenseStatus(int value) {
            this.toaJustInEngineLicenseStatus = value;
        }

        /**
         * Gets the value of the toaJustInEngineLiveCutEnabled property.
         * 
         */
        public int getTOAJustInEngineLiveCutEnabled() {
            return toaJustInEngineLiveCutEnabled;
        }

        /**
         * Sets the value of the toaJustInEngineLiveCutEnabled property.
         * 
         */
        public void setTOAJustInEngineLiveCutEnabled(int value) {
            this.toaJustInEngineLiveCutEnabled = value;
        }

        /**
         * Gets the value of the toaJustInEngineRecordingMode property.
         * 
         */
        public int getTOAJustInEngineRecordingMode() {
            return toaJustInEngineRecordingMode;
        }

        /**
         * Sets the value of the toaJustInEngineRecordingMode property.
         * 
         */
        public void setTOAJustInEngineRecordingMode(int value) {
            this.toaJustInEngineRecordingMode = value;
        }

        /**
         * Gets the value of the toaJustInEngineRecordingError property.
         * 
         */
        public int getTOAJustInEngineRecordingError() {
            return toaJustInEngineRecordingError;
        }

        /**
         * Sets the value of the toaJustInEngineRecordingError property.
         * 
         */
        public void setTOAJustInEngineRecordingError(int value) {
            this.toaJustInEngineRecordingError = value;
        }

        /**
         * Gets the value of the toaJustInEngineAudioPreviewPort property.
         * 
         */
        public short getTOAJustInEngineAudioPreviewPort() {
            return toaJustInEngineAudioPreviewPort;
        }

        /**
         * Sets the value of the toaJustInEngineAudioPreviewPort property.
         * 
         */
        public void setTOAJustInEngineAudioPreviewPort(short value) {
            this.toaJustInEngineAudioPreviewPort = value;
        }

        /**
         * Gets the value of the toaJustInEngineAlternativeStartTimecodeFrames property.
         * 
         */
        public int getTOAJustInEngineAlternativeStartTimecodeFrames() {
            return toaJustInEngineAlternativeStartTimecodeFrames;
        }

        /**
         * Sets the value of the toaJustInEngineAlternativeStartTimecodeFrames property.
         * 
         */
        public void setTOAJustInEngineAlternativeStartTimecodeFrames(int value) {
            this.toaJustInEngineAlternativeStartTimecodeFrames = value;
        }

        /**
         * Gets the value of the toaJustInEngineFramerate property.
         * 
         */
        public short getTOAJustInEngineFramerate() {
            return toaJustInEngineFramerate;
        }

        /**
         * Sets the value of the toaJustInEngineFramerate property.
         * 
         */
        public void setTOAJustInEngineFramerate(short value) {
            this.toaJustInEngineFramerate = value;
        }

        /**
         * Gets the value of the toaJustInEngineAlternativeStartTimecodeActive property.
         * 
         */
        public int getTOAJustInEngineAlternativeStartTimecodeActive() {
            return toaJustInEngineAlternativeStartTimecodeActive;
        }

        /**
         * Sets the value of the toaJustInEngineAlternativeStartTimecodeActive property.
         * 
         */
        public void setTOAJustInEngineAlternativeStartTimecodeActive(int value) {
            this.toaJustInEngineAlternativeStartTimecodeActive = value;
        }

        /**
         * Gets the value of the toaJustInEngineAlternativeStopTimecodeFrames property.
         * 
         */
        public int getTOAJustInEngineAlternativeStopTimecodeFrames() {
            return toaJustInEngineAlternativeStopTimecodeFrames;
        }

        /**
         * Sets the value of the toaJustInEngineAlternativeStopTimecodeFrames property.
         * 
         */
        public void setTOAJustInEngineAlternativeStopTimecodeFrames(int value) {
            this.toaJustInEngineAlternativeStopTimecodeFrames = value;
        }

        /**
         * Gets the value of the toaJustInEngineWritingProxy property.
         * 
         */
        public int getTOAJustInEngineWritingProxy() {
            return toaJustInEngineWritingProxy;
        }

        /**
         * Sets the value of the toaJustInEngineWritingProxy property.
         * 
         */
        public void setTOAJustInEngineWritingProxy(int value) {
            this.toaJustInEngineWritingProxy = value;
        }

        /**
         * Gets the value of the toaJustInEngineIsLoopRecording property.
         * 
         */
        public int getTOAJustInEngineIsLoopRecording() {
            return toaJustInEngineIsLoopRecording;
        }

        /**
         * Sets the value of the toaJustInEngineIsLoopRecording property.
         * 
         */
        public void setTOAJustInEngineIsLoopRecording(int value) {
            this.toaJustInEngineIsLoopRecording = value;
        }

        /**
         * Gets the value of the toaJustInEngineMetadataWritingOption property.
         * 
         */
        public int getTOAJustInEngineMetadataWritingOption() {
            return toaJustInEngineMetadataWritingOption;
        }

        /**
         * Sets the value of the toaJustInEngineMetadataWritingOption property.
         * 
         */
        public void setTOAJustInEngineMetadataWritingOption(int value) {
            this.toaJustInEngineMetadataWritingOption = value;
        }

        /**
         * Gets the value of the toaJustInEngineVideoSignalAvailable property.
         * 
         */
        public int getTOAJustInEngineVideoSignalAvailable() {
            return toaJustInEngineVideoSignalAvailable;
        }

        /**
         * Sets the value of the toaJustInEngineVideoSignalAvailable property.
         * 
         */
        public void setTOAJustInEngineVideoSignalAvailable(int value) {
            this.toaJustInEngineVideoSignalAvailable = value;
        }

        /**
         * Gets the value of the toaJustInEngineStartTimecodeFrames property.
         * 
         */
        public int getTOAJustInEngineStartTimecodeFrames() {
            return toaJustInEngineStartTimecodeFrames;
        }

        /**
         * Sets the value of the toaJustInEngineStartTimecodeFrames property.
         * 
         */
        public void setTOAJustInEngineStartTimecodeFrames(int value) {
            this.toaJustInEngineStartTimecodeFrames = value;
        }

        /**
         * Gets the value of the toaJustInEngineInputType property.
         * 
         */
        public int getTOAJustInEngineInputType() {
            return toaJustInEngineInputType;
        }

        /**
         * Sets the value of the toaJustInEngineInputType property.
         * 
         */
        public void setTOAJustInEngineInputType(int value) {
            this.toaJustInEngineInputType = value;
        }

    }

}
