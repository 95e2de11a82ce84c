package com.fensabex.justin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="VideoInputDeviceType" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="VideoInputDeviceSupportedAudioBitrates">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="VideoInputDeviceSupportedBitrate" maxOccurs="unbounded" minOccurs="0">
 *                     &lt;simpleType>
 *                       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}int">
 *                       &lt;/restriction>
 *                     &lt;/simpleType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="VideoInputDeviceAvailableChannelCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="VideoInputDeviceSupportedVideoFormats">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="VideoInputDeviceInputVideoFormat" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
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
    "videoInputDeviceType",
    "videoInputDeviceSupportedAudioBitrates",
    "videoInputDeviceAvailableChannelCount",
    "videoInputDeviceSupportedVideoFormats"
})
@XmlRootElement(name = "VideoInputDeviceCapabilities")
public class VideoInputDeviceCapabilities {

    // Element names are given explicitly because the XML names start with a capital letter while
    // propOrder lists the Java field names. Both must be kept in step when renaming. A missing
    // VideoInputDeviceType reads as 0.
    @XmlElement(name = "VideoInputDeviceType")
    protected int videoInputDeviceType;
    // The wrapper element is required, but the list inside it may hold zero entries, so an empty
    // wrapper is valid.
    @XmlElement(name = "VideoInputDeviceSupportedAudioBitrates", required = true)
    protected VideoInputDeviceSupportedAudioBitrates videoInputDeviceSupportedAudioBitrates;
    // Primitive int like the device type: it is always written, and it reads as 0 when absent.
    @XmlElement(name = "VideoInputDeviceAvailableChannelCount")
    protected int videoInputDeviceAvailableChannelCount;
    // Required wrapper, as with the bitrates; its string list may also be empty.
    @XmlElement(name = "VideoInputDeviceSupportedVideoFormats", required = true)
    protected VideoInputDeviceSupportedVideoFormats videoInputDeviceSupportedVideoFormats;

    /**
     * Gets the value of the videoInputDeviceType property.
     * 
     */
    public int getVideoInputDeviceType() {
        return videoInputDeviceType;
    }

    /**
     * Sets the value of the videoInputDeviceType property.
     * 
     */
    public void setVideoInputDeviceType(int value) {
        this.videoInputDeviceType = value;
    }

    /**
     * Gets the value of the videoInputDeviceSupportedAudioBitrates property.
     * 
     * @return possible object is
     *         {@link VideoInputDeviceSupportedAudioBitrates }
     * 
     */
    public VideoInputDeviceSupportedAudioBitrates getVideoInputDeviceSupportedAudioBitrates() {
        return videoInputDeviceSupportedAudioBitrates;
    }

    /**
     * Sets the value of the videoInputDeviceSupportedAudioBitrates property.
     * 
     * @param value allowed object is
     *            {@link VideoInputDeviceSupportedAudioBitrates }
     * 
     */
    public void setVideoInputDeviceSupportedAudioBitrates(VideoInputDeviceSupportedAudioBitrates value) {
        this.videoInputDeviceSupportedAudioBitrates = value;
    }

    /**
     * Gets the value of the videoInputDeviceAvailableChannelCount property.
     * 
     */
    public int getVideoInputDeviceAvailableChannelCount() {
        return videoInputDeviceAvailableChannelCount;
    }

    /**
     * Sets the value of the videoInputDeviceAvailableChannelCount property.
     * 
     */
    public void setVideoInputDeviceAvailableChannelCount(int value) {
        this.videoInputDeviceAvailableChannelCount = value;
    }

    /**
     * Gets the value of the videoInputDeviceSupportedVideoFormats property.
     * 
     * @return possible object is
     *         {@link VideoInputDeviceSupportedVideoFormats }
     * 
     */
    public VideoInputDeviceSupportedVideoFormats getVideoInputDeviceSupportedVideoFormats() {
        return videoInputDeviceSupportedVideoFormats;
    }

    /**
     * Sets the value of the videoInputDeviceSupportedVideoFormats property.
     * 
     * @param value allowed object is
     *            {@link VideoInputDeviceSupportedVideoFormats }
     * 
     */
    public void setVideoInputDeviceSupportedVideoFormats(VideoInputDeviceSupportedVideoFormats value) {
        this.videoInputDeviceSupportedVideoFormats = value;
    }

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
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="VideoInputDeviceSupportedBitrate" maxOccurs="unbounded" minOccurs="0">
     *           &lt;simpleType>
     *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}int">
     *             &lt;/restriction>
     *           &lt;/simpleType>
     *         &lt;/element>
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
        "videoInputDeviceSupportedBitrate"
    })
    public static class VideoInputDeviceSupportedAudioBitrates {

        // Each list entry becomes its own VideoInputDeviceSupportedBitrate element directly inside
        // this wrapper. This class has no root element annotation, so it is only read or written
        // as part of VideoInputDeviceCapabilities.
        @XmlElement(name = "VideoInputDeviceSupportedBitrate", type = Integer.class)
        protected List<Integer> videoInputDeviceSupportedBitrate;

        /**
         * Gets the value of the videoInputDeviceSupportedBitrate property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the videoInputDeviceSupportedBitrate property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getVideoInputDeviceSupportedBitrate().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list {@link Integer }
         * 
         * 
         */
        public List<Integer> getVideoInputDeviceSupportedBitrate() {
            // The list is created on first access, so this getter never returns null. An
            // unmarshalled wrapper with no bitrate children may leave the field null until then.
            if (videoInputDeviceSupportedBitrate == null) {
                videoInputDeviceSupportedBitrate = new ArrayList<>();
            }
            // Returns the live list, not a copy; with no setter, callers add or remove entries
            // here, and those changes are what gets marshalled.
            return this.videoInputDeviceSupportedBitrate;
        }
    }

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
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="VideoInputDeviceInputVideoFormat" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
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
        "videoInputDeviceInputVideoFormat"
    })
    public static class VideoInputDeviceSupportedVideoFormats {

        // Each string becomes one VideoInputDeviceInputVideoFormat element inside the wrapper. An
        // empty list writes the wrapper with no children.
        @XmlElement(name = "VideoInputDeviceInputVideoFormat")
        protected List<String> videoInputDeviceInputVideoFormat;

        /**
         * Gets the value of the videoInputDeviceInputVideoFormat property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the videoInputDeviceInputVideoFormat property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getVideoInputDeviceInputVideoFormat().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list {@link String }
         * 
         * 
         */
        public List<String> getVideoInputDeviceInputVideoFormat() {
            // Same lazy creation as the bitrate list: the caller always gets a non-null, mutable
            // list.
            if (videoInputDeviceInputVideoFormat == null) {
                videoInputDeviceInputVideoFormat = new ArrayList<>();
            }
            // The same instance is returned on every call, so earlier additions stay visible.
            return this.videoInputDeviceInputVideoFormat;
        }
    }

}
