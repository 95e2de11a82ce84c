package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "codec",
        "name",
        "aspectratio",
        "tvnorm",
        "audiochannels",
        "audioalignment",
        "timecodesource",
        "container",
        "framerate",
        "videowidth",
        "videoheight",
        "updateMXFHeaderLength",
        "loop",
        "referenceMovieType",
        "doNotWriteCaptions",
        "burntInTimecode",
        "burntInTimecodeSize",
        "burntInTimecodeYPad",
        "overlayTop",
        "overlayLeft",
        "overlayOpacity",
        "overlayPath",
        "movWritingMode",
        "audioMapping",
        "toaCompressionComponent",
        "photoJPEGSettings",
        "h264Settings"
})
@XmlRootElement(name = "justinCapturePreset")
public class JustinCapturePreset {

    // required only marks the element in a generated schema. Without schema validation, a codec
    // element missing from the XML unmarshals as null.
    @XmlElement(required = true)
    protected String codec;
    // Like codec, an absent name element leaves this null.
    @XmlElement(required = true)
    protected String name;
    // The int fields below have no XML default. A missing element unmarshals as 0, which cannot be
    // told apart from an explicit 0. Element names keep the field spelling, lower case included,
    // so the element is <aspectratio>.
    protected int aspectratio;
    protected int tvnorm;
    protected int audiochannels;
    protected int audioalignment;
    protected int timecodesource;
    protected int container;
    // framerate, videowidth and videoheight are short, so values above 32767 do not fit. The
    // nested settings types use int for their width, height and framerate.
    protected short framerate;
    protected short videowidth;
    protected short videoheight;
    // This, loop, doNotWriteCaptions and burntInTimecode are stored as int rather than boolean.
    // The XML therefore carries a number, not true or false.
    protected int updateMXFHeaderLength;
    protected int loop;
    protected int referenceMovieType;
    protected int doNotWriteCaptions;
    protected int burntInTimecode;
    protected int burntInTimecodeSize;
    protected int burntInTimecodeYPad;
    // The overlay doubles read as 0.0 when absent. Nothing here limits their range, overlayOpacity
    // included.
    protected double overlayTop;
    protected double overlayLeft;
    protected double overlayOpacity;
    // overlayPath and audioMapping carry no required flag and stay null when absent.
    protected String overlayPath;
    protected int movWritingMode;
    protected String audioMapping;
    // The XML element is named TOACompressionComponent while the field is lower camel case.
    // propOrder above must use the field name, not the element name.
    @XmlElement(name = "TOACompressionComponent", required = true)
    protected TOACompressionComponent toaCompressionComponent;
    // Optional: null unless the XML carries a photoJPEGSettings element. This and h264Settings may
    // both be present at once; nothing here chooses between them.
    @XmlElement(name = "photoJPEGSettings", required = false)
    protected PhotoJPEGSettings photoJPEGSettings;
    @XmlElement(name = "h264Settings", required = false)
    protected H264Settings h264Settings;

    /**
     * Gets the value of the codec property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodec() {
        return codec;
    }

    /**
     * Sets the value of the codec property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodec(String value) {
        this.codec = value;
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
     * Gets the value of the aspectratio property.
     * 
     */
    public int getAspectratio() {
        return aspectratio;
    }

    /**
     * Sets the value of the aspectratio property.
     * 
     */
    public void setAspectratio(int value) {
        this.aspectratio = value;
    }

    /**
     * Gets the value of the tvnorm property.
     * 
     */
    public int getTvnorm() {
        return tvnorm;
    }

    /**
     * Sets the value of the tvnorm property.
     * 
     */
    public void setTvnorm(int value) {
        this.tvnorm = value;
    }

    /**
     * Gets the value of the audiochannels property.
     * 
     */
    public int getAudiochannels() {
        return audiochannels;
    }

    /**
     * Sets the value of the audiochannels property.
     * 
     */
    public void setAudiochannels(int value) {
        this.audiochannels = value;
    }

    /**
     * Gets the value of the audioalignment property.
     * 
     */
    public int getAudioalignment() {
        return audioalignment;
    }

    /**
     * Sets the value of the audioalignment property.
     * 
     */
    public void setAudioalignment(int value) {
        this.audioalignment = value;
    }

    /**
     * Gets the value of the timecodesource property.
     * 
     */
    public int getTimecodesource() {
        return timecodesource;
    }

    /**
     * Sets the value of the timecodesource property.
     * 
     */
    public void setTimecodesource(int value) {
        this.timecodesource = value;
    }

    /**
     * Gets the value of the container property.
     * 
     */
    public int getContainer() {
        return container;
    }

    /**
     * Sets the value of the container property.
     * 
     */
    public void setContainer(int value) {
        this.container = value;
    }

    /**
     * Gets the value of the framerate property.
     * 
     */
    public short getFramerate() {
        return framerate;
    }

    /**
     * Sets the value of the framerate property.
     * 
     */
    public void setFramerate(short value) {
        this.framerate = value;
    }

    /**
     * Gets the value of the videowidth property.
     * 
     */
    public short getVideowidth() {
        return videowidth;
    }

    /**
     * Sets the value of the videowidth property.
     * 
     */
    public void setVideowidth(short value) {
        this.videowidth = value;
    }

    /**
     * Gets the value of the videoheight property.
     * 
     */
    public short getVideoheight() {
        return videoheight;
    }

    /**
     * Sets the value of the videoheight property.
     * 
     */
    public void setVideoheight(short value) {
        this.videoheight = value;
    }

    /**
     * Gets the value of the updateMXFHeaderLength property.
     * 
     */
    public int getUpdateMXFHeaderLength() {
        return updateMXFHeaderLength;
    }

    /**
     * Sets the value of the updateMXFHeaderLength property.
     * 
     */
    public void setUpdateMXFHeaderLength(int value) {
        this.updateMXFHeaderLength = value;
    }

    /**
     * Gets the value of the loop property.
     * 
     */
    public int getLoop() {
        return loop;
    }

    /**
     * Sets the value of the loop property.
     * 
     */
    public void setLoop(int value) {
        this.loop = value;
    }

    /**
     * Gets the value of the referenceMovieType property.
     * 
     */
    public int getReferenceMovieType() {
        return referenceMovieType;
    }

    /**
     * Sets the value of the referenceMovieType property.
     * 
     */
    public void setReferenceMovieType(int value) {
        this.referenceMovieType = value;
    }

    /**
     * Gets the value of the doNotWriteCaptions property.
     * 
     */
    public int getDoNotWriteCaptions() {
        return doNotWriteCaptions;
    }

    /**
     * Sets the value of the doNotWriteCaptions property.
     * 
     */
    public void setDoNotWriteCaptions(int value) {
        this.doNotWriteCaptions = value;
    }

    /**
     * Gets the value of the burntInTimecode property.
     * 
     */
    public int getBurntInTimecode() {
        return burntInTimecode;
    }

    /**
     * Sets the value of the burntInTimecode property.
     * 
     */
    public void setBurntInTimecode(int value) {
        this.burntInTimecode = value;
    }

    /**
     * Gets the value of the burntInTimecodeSize property.
     * 
     */
    public int getBurntInTimecodeSize() {
        return burntInTimecodeSize;
    }

    /**
     * Sets the value of the burntInTimecodeSize property.
     * 
     */
    public void setBurntInTimecodeSize(int value) {
        this.burntInTimecodeSize = value;
    }

    /**
     * Gets the value of the burntInTimecodeYPad property.
     * 
     */
    public int getBurntInTimecodeYPad() {
        return burntInTimecodeYPad;
    }

    /**
     * Sets the value of the burntInTimecodeYPad property.
     * 
     */
    public void setBurntInTimecodeYPad(int value) {
        this.burntInTimecodeYPad = value;
    }

    /**
     * Gets the value of the overlayTop property.
     * 
     */
    public double getOverlayTop() {
        return overlayTop;
    }

    /**
     * Sets the value of the overlayTop property.
     * 
     */
    public void setOverlayTop(double overlayTop) {
        this.overlayTop = overlayTop;
    }

    /**
     * Gets the value of the overlayLeft property.
     * 
     */
    public double getOverlayLeft() {
        return overlayLeft;
    }

    /**
     * Sets the value of the overlayLeft property.
     * 
     */
    public void setOverlayLeft(double overlayLeft) {
        this.overlayLeft = overlayLeft;
    }

    /**
     * Gets the value of the overlayOpacity property.
     * 
     */
    public double getOverlayOpacity() {
        return overlayOpacity;
    }

    /**
     * Sets the value of the overlayOpacity property.
     * 
     */
    public void setOverlayOpacity(double overlayOpacity) {
        this.overlayOpacity = overlayOpacity;
    }

    /**
     * Gets the value of the overlayPath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOverlayPath() {
        return overlayPath;
    }

    /**
     * Sets the value of the overlayPath property.
     * 
     * @param overlayPath
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOverlayPath(String overlayPath) {
        this.overlayPath = overlayPath;
    }

    /**
     * Gets the value of the movWritingMode property.
     * 
     */
    public int getMovWritingMode() {
        return movWritingMode;
    }

    /**
     * Sets the value of the movWritingMode property.
     * 
     */
    public void setMovWritingMode(int movWritingMode) {
        this.movWritingMode = movWritingMode;
    }

    /**
     * Gets the value of the audioMapping property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAudioMapping() {
        return audioMapping;
    }

    /**
     * Sets the value of the audioMapping property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAudioMapping(String value) {
        this.audioMapping = value;
    }

    /**
     * Gets the value of the toaCompressionComponent property.
     * 
     * @return
     *     possible object is
     *     {@link TOACompressionComponent }
     *     
     */
    public TOACompressionComponent getTOACompressionComponent() {
        // Getter and setter spell TOA in upper case, unlike the field. JAXB ignores accessors
        // under field access, so renaming them leaves the XML unchanged.
        return toaCompressionComponent;
    }

    /**
     * Sets the value of the toaCompressionComponent property.
     * 
     * @param value
     *     allowed object is
     *     {@link TOACompressionComponent }
     *     
     */
    public void setTOACompressionComponent(TOACompressionComponent value) {
        this.toaCompressionComponent = value;
    }

    /**
     * Gets the value of the photoJPEGSettings property.
     *
     * @return
     *     possible object is
     *     {@link PhotoJPEGSettings }
     *
     */
    public PhotoJPEGSettings getPhotoJPEGSettings() {
        // Null when the element was absent, so callers must check before reading its values.
        return photoJPEGSettings;
    }

    /**
     * Sets the value of the photoJPEGSettings property.
     *
     * @param value
     *     allowed object is
     *     {@link PhotoJPEGSettings }
     *
     */
    public void setPhotoJPEGSettings(PhotoJPEGSettings value) { this.photoJPEGSettings = value; }

    /**
     * Gets the value of the h264Settings property.
     *
     * @return
     *     possible object is
     *     {@link H264Settings }
     *
     */
    public H264Settings getH264Settings() {
        // Null when the h264Settings element was absent.
        return h264Settings;
    }

    /**
     * Sets the value of the h264Settings property.
     *
     * @param value
     *     allowed object is
     *     {@link H264Settings }
     *
     */
    public void setH264Settings(H264Settings value) { this.h264Settings = value; }


    // Has no @XmlRootElement. It is read and written only inside justinCapturePreset, under the
    // TOACompressionComponent element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "name",
            "componentString"
    })
    public static class TOACompressionComponent {

        @XmlElement(required = true)
        protected String name;
        // Despite its name this is an int, and a missing element gives 0.
        protected int componentString;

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
         * Gets the value of the componentString property.
         * 
         */
        public int getComponentString() {
            return componentString;
        }

        /**
         * Sets the value of the componentString property.
         * 
         */
        public void setComponentString(int value) {
            this.componentString = value;
        }

    }

    // Type of the optional photoJPEGSettings element. All four values are int and read as 0 when
    // absent. Its framerate is int, while the enclosing preset's framerate is short.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "width",
            "height",
            "qualityLevel",
            "framerate"
    })
    public static class PhotoJPEGSettings {

        protected int width;
        protected int height;
        protected int qualityLevel;
        protected int framerate;

        /**
         * Gets the value of the width property.
         * 
         */
        public int getWidth() {
            return width;
        }

        /**
         * Sets the value of the width property.
         * 
         */
        public void setWidth(int value) {
            this.width = value;
        }

        /**
         * Gets the value of the height property.
         * 
         */
        public int getHeight() {
            return height;
        }

        /**
         * Sets the value of the height property.
         * 
         */
        public void setHeight(int value) {
            this.height = value;
        }

        /**
         * Gets the value of the qualityLevel property.
         * 
         */
        public int getQualityLevel() {
            return qualityLevel;
        }

        /**
         * Sets the value of the qualityLevel property.
         * 
         */
        public void setQualityLevel(int value) {
            this.qualityLevel = value;
        }

        /**
         * Gets the value of the framerate property.
         *
         */
        public int getFramerate() {
            return framerate;
        }

        /**
         * Sets the value of the framerate property.
         *
         */
        public void setFramerate(int value) {
            this.framerate = value;
        }

    }

    // Type of the optional h264Settings element. Its ints read as 0 when absent, and its strings
    // stay null.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "width",
            "height",
            "framerate",
            "bitrate",
            "allowFrameReordering",
            "GOPSize",
            "profile",
            "speed",
            "entropy"
    })
    public static class H264Settings {

        protected int width;
        protected int height;
        protected int framerate;
        protected int bitrate;
        // Held as int, not boolean, so the XML carries a number.
        protected int allowFrameReordering;
        // Under field access the element is named GOPSize with its capitals kept. propOrder must
        // use the same spelling.
        protected int GOPSize;
        // profile, speed and entropy are plain strings; no allowed values are checked here.
        protected String profile;
        protected String speed;
        protected String entropy;

        /**
         * Gets the value of the width property.
         *
         */
        public int getWidth() {
            return width;
        }

        /**
         * Sets the value of the width property.
         *
         */
        public void setWidth(int value) {
            this.width = value;
        }

        /**
         * Gets the value of the height property.
         *
         */
        public int getHeight() {
            return height;
        }

        /**
         * Sets the value of the height property.
         *
         */
        public void setHeight(int value) {
            this.height = value;
        }

        /**
         * Gets the value of the framerate property.
         *
         */
        public int getFramerate() {
            return framerate;
        }

        /**
         * Sets the value of the framerate property.
         *
         */
        public void setFramerate(int value) {
            this.framerate = value;
        }

        /**
         * Gets the value of the bitrate property.
         *
         */
        public int getBitrate() {
            return bitrate;
        }

        /**
         * Sets the value of the bitrate property.
         *
         */
        public void setBitrate(int value) {
            this.bitrate = value;
        }

        /**
         * Gets the value of the allowFrameReordering property.
         *
         */
        public int getAllowFrameReordering() {
            return allowFrameReordering;
        }

        /**
         * Sets the value of the allowFrameReordering property.
         *
         */
        public void setAllowFrameReordering(int value) {
            this.allowFrameReordering = value;
        }

        /**
         * Gets the value of the GOPSize property.
         *
         */
        public int getGOPSize() {
            return GOPSize;
        }

        /**
         * Sets the value of the GOPSize property.
         *
         */
        public void setGOPSize(int value) {
            this.GOPSize = value;
        }

        /**
         * Gets the value of the profile property.
         *
         */
        public String getProfile() { return this.profile; }

        /**
         * Sets the value of the profile property.
         *
         */
        public void setProfile(String value) {
            this.profile = value;
        }

        /**
         * Gets the value of the speed property.
         *
         */
        public String getSpeed() {
            return this.speed;
        }

        /**
         * Sets the value of the speed property.
         *
         */
        public void setSpeed(String value) {
            this.speed = value;
        }

        /**
         * Gets the value of the entropy property.
         *
         */
        public String getEntropy() { return this.entropy; }

        /**
         * Sets the value of the entropy property.
         *
         */
        public void setEntropy(String value) {
            this.entropy = value;
        }

    }

}
