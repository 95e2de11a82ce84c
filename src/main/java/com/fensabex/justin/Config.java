package com.fensabex.justin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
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
 *         &lt;element name="device" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;choice maxOccurs="unbounded" minOccurs="0">
 *                     &lt;element ref="{}vtr" minOccurs="0"/>
 *                     &lt;element ref="{}virtualMovieDirectory" minOccurs="0"/>
 *                     &lt;element ref="{}calendaruuid" minOccurs="0"/>
 *                     &lt;element ref="{}videomode" minOccurs="0"/>
 *                     &lt;element ref="{}cliplength" minOccurs="0"/>
 *                     &lt;element ref="{}vtrprerolltime" minOccurs="0"/>
 *                     &lt;element ref="{}metadataWritingOption" minOccurs="0"/>
 *                     &lt;element ref="{}videoinput" minOccurs="0"/>
 *                     &lt;element ref="{}outputbuffersize" minOccurs="0"/>
 *                     &lt;element ref="{}timecodesource" minOccurs="0"/>
 *                     &lt;element ref="{}bonjour" minOccurs="0"/>
 *                     &lt;element ref="{}recordingmode" minOccurs="0"/>
 *                     &lt;element ref="{}dateFormat" minOccurs="0"/>
 *                     &lt;element ref="{}audiodevicebitrate" minOccurs="0"/>
 *                     &lt;element ref="{}cachemask" minOccurs="0"/>
 *                     &lt;element ref="{}timecodeOffset" minOccurs="0"/>
 *                     &lt;element ref="{}audioinput" minOccurs="0"/>
 *                     &lt;element ref="{}lastvalidxmlmetadataset" minOccurs="0"/>
 *                     &lt;element ref="{}lastValidEngineState" minOccurs="0"/>
 *                     &lt;element ref="{}videoStreamPreferences" minOccurs="0"/>
 *                     &lt;element ref="{}engineport" minOccurs="0"/>
 *                     &lt;element ref="{}starttimecode" minOccurs="0"/>
 *                     &lt;element ref="{}lastvalidnamingconvention" minOccurs="0"/>
 *                     &lt;element ref="{}userchannelname" minOccurs="0"/>
 *                     &lt;element ref="{}active" minOccurs="0"/>
 *                     &lt;element ref="{}outputbuffercount" minOccurs="0"/>
 *                   &lt;/choice>
 *                 &lt;/sequence>
 *                 &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="iterator" type="{http://www.w3.org/2001/XMLSchema}int" />
 *                 &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}int" />
 *                 &lt;attribute name="serialnumber" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "device" })
@XmlRootElement(name = "config")
public class Config {

    // Root of the configuration document, with one Device per device element in document order.
    // The schema asks for at least one, but an empty list marshals to a bare config element.
    // Access is by field, so setters are never called while unmarshalling, and logic added to a
    // setter will not run for data read from XML.
    protected List<Device> device;

    /**
     * Gets the value of the device property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
     * not a <CODE>set</CODE> method for the device property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDevice().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Device }
     * 
     * 
     */
    public List<Device> getDevice() {
        // Lazy creation means the getter never returns null. The list is live, so adding or
        // removing devices directly changes what is marshalled next.
        if (device == null) {
            device = new ArrayList<Device>();
        }
        return this.device;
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
     *         &lt;choice maxOccurs="unbounded" minOccurs="0">
     *           &lt;element ref="{}vtr" minOccurs="0"/>
     *           &lt;element ref="{}virtualMovieDirectory" minOccurs="0"/>
     *           &lt;element ref="{}calendaruuid" minOccurs="0"/>
     *           &lt;element ref="{}videomode" minOccurs="0"/>
     *           &lt;element ref="{}cliplength" minOccurs="0"/>
     *           &lt;element ref="{}vtrprerolltime" minOccurs="0"/>
     *           &lt;element ref="{}metadataWritingOption" minOccurs="0"/>
     *           &lt;element ref="{}videoinput" minOccurs="0"/>
     *           &lt;element ref="{}outputbuffersize" minOccurs="0"/>
     *           &lt;element ref="{}timecodesource" minOccurs="0"/>
     *           &lt;element ref="{}bonjour" minOccurs="0"/>
     *           &lt;element ref="{}recordingmode" minOccurs="0"/>
     *           &lt;element ref="{}dateFormat" minOccurs="0"/>
     *           &lt;element ref="{}audiodevicebitrate" minOccurs="0"/>
     *           &lt;element ref="{}cachemask" minOccurs="0"/>
     *           &lt;element ref="{}timecodeOffset" minOccurs="0"/>
     *           &lt;element ref="{}audioinput" minOccurs="0"/>
     *           &lt;element ref="{}lastvalidxmlmetadataset" minOccurs="0"/>
     *           &lt;element ref="{}lastValidEngineState" minOccurs="0"/>
     *           &lt;element ref="{}videoStreamPreferences" minOccurs="0"/>
     *           &lt;element ref="{}engineport" minOccurs="0"/>
     *           &lt;element ref="{}starttimecode" minOccurs="0"/>
     *           &lt;element ref="{}lastvalidnamingconvention" minOccurs="0"/>
     *           &lt;element ref="{}userchannelname" minOccurs="0"/>
     *           &lt;element ref="{}active" minOccurs="0"/>
     *           &lt;element ref="{}outputbuffercount" minOccurs="0"/>
     *         &lt;/choice>
     *       &lt;/sequence>
     *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="iterator" type="{http://www.w3.org/2001/XMLSchema}int" />
     *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}int" />
     *       &lt;attribute name="serialnumber" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "activeOrEngineportOrBonjour" })
    public static class Device {

        // Holds every child of a device in document order, as JAXBElement entries. The element
        // name of each entry tells which setting it is; the value type alone does not. The choice
        // is unbounded, so a setting may appear more than once and nothing here removes
        // duplicates; readers must decide whether the first or the last occurrence counts. Every
        // name listed needs a matching @XmlElementDecl known to the JAXBContext, otherwise
        // creating the context fails. Adding a setting therefore means changing both this list and
        // that declaration.
        @XmlElementRefs(
                { @XmlElementRef(name = "vtr", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "virtualMovieDirectory", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "calendaruuid", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "videomode", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "cliplength", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "vtrprerolltime", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "metadataWritingOption", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "videoinput", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "outputbuffersize", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "timecodesource", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "bonjour", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "recordingmode", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "dateFormat", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "audiodevicebitrate", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "cachemask", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "timecodeOffset", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "audioinput", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "lastvalidxmlmetadataset", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "lastValidEngineState", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "videoStreamPreferences", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "engineport", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "starttimecode", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "lastvalidnamingconvention", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "userchannelname", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "active", type = JAXBElement.class, required = false),
                 @XmlElementRef(name = "outputbuffercount", type = JAXBElement.class, required = false) })
        protected List<JAXBElement<?>> activeOrEngineportOrBonjour;
        // Attribute of the device element. name and serialnumber are null when the attribute is
        // absent and omitted on output when null.
        @XmlAttribute(name = "name")
        protected String name;
        // Integer rather than int, so a missing attribute stays null instead of becoming 0.
        // Unboxing it into an int without a null check throws NullPointerException.
        @XmlAttribute(name = "iterator")
        protected Integer iterator;
        // Same rule as iterator: null means the attribute was absent, while 0 means it was present
        // with value 0.
        @XmlAttribute(name = "type")
        protected Integer type;
        @XmlAttribute(name = "serialnumber")
        protected String serialnumber;

        /**
         * Gets the value of the activeOrEngineportOrBonjour property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
         * is not a <CODE>set</CODE> method for the activeOrEngineportOrBonjour property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getActiveOrEngineportOrBonjour().add(newItem);
         * </pre>
         * 
         * 
         */
        public List<JAXBElement<?>> getActiveOrEngineportOrBonjour() {
            // Never returns null. Entries are marshalled in list order, so inserting at a position
            // changes where that child element appears.
            if (activeOrEngineportOrBonjour == null) {
                activeOrEngineportOrBonjour = new ArrayList<JAXBElement<?>>();
            }
            return this.activeOrEngineportOrBonjour;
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

        /**
         * Gets the value of the iterator property.
         * 
         * @return possible object is {@link Integer }
         * 
         */
        public Integer getIterator() {
            return iterator;
        }

        /**
         * Sets the value of the iterator property.
         * 
         * @param value
         *            allowed object is {@link Integer }
         * 
         */
        public void setIterator(Integer value) {
            this.iterator = value;
        }

        /**
         * Gets the value of the type property.
         * 
         * @return possible object is {@link Integer }
         * 
         */
        public Integer getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *            allowed object is {@link Integer }
         * 
         */
        public void setType(Integer value) {
            this.type = value;
        }

        /**
         * Gets the value of the serialnumber property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getSerialnumber() {
            return serialnumber;
        }

        /**
         * Sets the value of the serialnumber property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setSerialnumber(String value) {
            this.serialnumber = value;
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
         *         &lt;element ref="{}capturePreset"/>
         *         &lt;element ref="{}destinationPreset"/>
         *         &lt;element ref="{}metadataSet"/>
         *         &lt;element ref="{}namingConvention"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "capturePreset", "destinationPreset", "metadataSet", "namingConvention" })
        public static class LastValidEngineState {

            // This nested type has no @XmlRootElement. It cannot be marshalled on its own, only
            // wrapped in a JAXBElement, as it is when held in the device list. All four parts are
            // required by the schema and written in propOrder order, but a null part is not
            // rejected here.
            @XmlElement(required = true)
            protected CapturePreset capturePreset;
            @XmlElement(required = true)
            protected DestinationPreset destinationPreset;
            @XmlElement(required = true)
            protected MetadataSet metadataSet;
            @XmlElement(required = true)
            protected NamingConvention namingConvention;

            /**
             * Gets the value of the capturePreset property.
             * 
             * @return possible object is {@link CapturePreset }
             * 
             */
            public CapturePreset getCapturePreset() {
                return capturePreset;
            }

            /**
             * Sets the value of the capturePreset property.
             * 
             * @param value
             *            allowed object is {@link CapturePreset }
             * 
             */
            public void setCapturePreset(CapturePreset value) {
                this.capturePreset = value;
            }

            /**
             * Gets the value of the destinationPreset property.
             * 
             * @return possible object is {@link DestinationPreset }
             * 
             */
            public DestinationPreset getDestinationPreset() {
                return destinationPreset;
            }

            /**
             * Sets the value of the destinationPreset property.
             * 
             * @param value
             *            allowed object is {@link DestinationPreset }
             * 
             */
            public void setDestinationPreset(DestinationPreset value) {
                this.destinationPreset = value;
            }

            /**
             * Gets the value of the metadataSet property.
             * 
             * @return possible object is {@link MetadataSet }
             * 
             */
            public MetadataSet getMetadataSet() {
                return metadataSet;
            }

            /**
             * Sets the value of the metadataSet property.
             * 
             * @param value
             *            allowed object is {@link MetadataSet }
             * 
             */
            public void setMetadataSet(MetadataSet value) {
                this.metadataSet = value;
            }

            /**
             * Gets the value of the namingConvention property.
             * 
             * @return possible object is {@link NamingConvention }
             * 
             */
            public NamingConvention getNamingConvention() {
                return namingConvention;
            }

            /**
             * Sets the value of the namingConvention property.
             * 
             * @param value
             *            allowed object is {@link NamingConvention }
             * 
             */
            public void setNamingConvention(NamingConvention value) {
                this.namingConvention = value;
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
             *         &lt;element name="capturePresetID" type="{http://www.w3.org/2001/XMLSchema}int"/>
             *         &lt;element name="capturePresetName" type="{http://www.w3.org/2001/XMLSchema}string"/>
             *         &lt;element name="capturePresetReferenceMovieType" type="{http://www.w3.org/2001/XMLSchema}int"/>
             *         &lt;element name="capturePresetLoopRecording" type="{http://www.w3.org/2001/XMLSchema}int"/>
             *       &lt;/sequence>
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "capturePresetID", "capturePresetName", "capturePresetReferenceMovieType", "capturePresetLoopRecording" })
            public static class CapturePreset {

                // capturePresetID, capturePresetReferenceMovieType and capturePresetLoopRecording
                // are primitive ints, so absent elements read as 0. Each field name is also its
                // element name; renaming one changes the XML and must be mirrored in propOrder.
                protected int capturePresetID;
                // Required by the schema, yet null when the element is missing and the
                // unmarshaller does not validate.
                @XmlElement(required = true)
                protected String capturePresetName;
                protected int capturePresetReferenceMovieType;
                protected int capturePresetLoopRecording;

                /**
                 * Gets the value of the capturePresetID property.
                 * 
                 */
                public int getCapturePresetID() {
                    return capturePresetID;
                }

                /**
                 * Sets the value of the capturePresetID property.
                 * 
                 */
                public void setCapturePresetID(int value) {
                    this.capturePresetID = value;
                }

                /**
                 * Gets the value of the capturePresetName property.
                 * 
                 * @return possible object is {@link String }
                 * 
                 */
                public String getCapturePresetName() {
                    return capturePresetName;
                }

                /**
                 * Sets the value of the capturePresetName property.
                 * 
                 * @param value
                 *            allowed object is {@link String }
                 * 
                 */
                public void setCapturePresetName(String value) {
                    this.capturePresetName = value;
                }

                /**
                 * Gets the value of the capturePresetReferenceMovieType property.
                 * 
                 */
                public int getCapturePresetReferenceMovieType() {
                    return capturePresetReferenceMovieType;
                }

                /**
                 * Sets the value of the capturePresetReferenceMovieType property.
                 * 
                 */
                public void setCapturePresetReferenceMovieType(int value) {
                    this.capturePresetReferenceMovieType = value;
                }

                /**
                 * Gets the value of the capturePresetLoopRecording property.
                 * 
                 */
                public int getCapturePresetLoopRecording() {
                    return capturePresetLoopRecording;
                }

                /**
                 * Sets the value of the capturePresetLoopRecording property.
                 * 
                 */
                public void setCapturePresetLoopRecording(int value) {
                    this.capturePresetLoopRecording = value;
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
             *         &lt;element name="destinationPresetID" type="{http://www.w3.org/2001/XMLSchema}int"/>
             *         &lt;element name="destinationPresetName" type="{http://www.w3.org/2001/XMLSchema}string"/>
             *       &lt;/sequence>
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "destinationPresetID", "destinationPresetName" })
            public static class DestinationPreset {

                // A missing destinationPresetID reads as 0, so 0 cannot serve as a marker for
                // "unset".
                protected int destinationPresetID;
                // Required by the schema, yet it may still be null after unmarshalling without
                // validation.
                @XmlElement(required = true)
                protected String destinationPresetName;

                /**
                 * Gets the value of the destinationPresetID property.
                 * 
                 */
                public int getDestinationPresetID() {
                    return destinationPresetID;
                }

                /**
                 * Sets the value of the destinationPresetID property.
                 * 
                 */
                public void setDestinationPresetID(int value) {
                    this.destinationPresetID = value;
                }

                /**
                 * Gets the value of the destinationPresetName property.
                 * 
                 * @return possible object is {@link String }
                 * 
                 */
                public String getDestinationPresetName() {
                    return destinationPresetName;
                }

                /**
                 * Sets the value of the destinationPresetName property.
                 * 
                 * @param value
                 *            allowed object is {@link String }
                 * 
                 */
                public void setDestinationPresetName(String value) {
                    this.destinationPresetName = value;
                }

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
         *         &lt;element name="rtspServiceNameOrPort" type="{http://www.w3.org/2001/XMLSchema}short"/>
         *         &lt;element name="codec" type="{http://www.w3.org/2001/XMLSchema}int"/>
         *         &lt;element name="bitRate" type="{http://www.w3.org/2001/XMLSchema}short"/>
         *         &lt;element name="encodingThreads" type="{http://www.w3.org/2001/XMLSchema}int"/>
         *         &lt;element name="maxKeyframeInterval" type="{http://www.w3.org/2001/XMLSchema}int"/>
         *         &lt;element name="speedPreset" type="{http://www.w3.org/2001/XMLSchema}int"/>
         *         &lt;element name="scaleMethod" type="{http://www.w3.org/2001/XMLSchema}int"/>
         *         &lt;element name="useHardwareEncoding" type="{http://www.w3.org/2001/XMLSchema}int"/>
         *         &lt;element name="jpegQuality" type="{http://www.w3.org/2001/XMLSchema}int"/>
         *         &lt;element name="videoWidth" type="{http://www.w3.org/2001/XMLSchema}short"/>
         *         &lt;element name="videoHeight" type="{http://www.w3.org/2001/XMLSchema}short"/>
         *         &lt;element name="useResolutionOverride" type="{http://www.w3.org/2001/XMLSchema}int"/>
         *         &lt;element name="overrideFramerate" type="{http://www.w3.org/2001/XMLSchema}int"/>
         *         &lt;element name="framerate" type="{http://www.w3.org/2001/XMLSchema}int"/>
         *         &lt;element name="audioDisabled" type="{http://www.w3.org/2001/XMLSchema}int"/>
         *         &lt;element name="displayTimecodeOverlay" type="{http://www.w3.org/2001/XMLSchema}int"/>
         *         &lt;element name="rtspUseAbsoluteSync" type="{http://www.w3.org/2001/XMLSchema}int"/>
         *         &lt;element name="calculateTimestampFromHardwareTimestamp" type="{http://www.w3.org/2001/XMLSchema}int"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "rtspServiceNameOrPort", "codec", "bitRate", "encodingThreads", "maxKeyframeInterval", "speedPreset", "scaleMethod", "useHardwareEncoding", "jpegQuality",
                "videoWidth", "videoHeight", "useResolutionOverride", "overrideFramerate", "framerate", "audioDisabled", "displayTimecodeOverlay", "rtspUseAbsoluteSync",
                "calculateTimestampFromHardwareTimestamp" })
        public static class VideoStreamPreferences {

            // This type has no @XmlRootElement, so it marshals only when wrapped in a JAXBElement.
            // The short fields follow xs:short, with a range of -32768 to 32767. Despite its name,
            // rtspServiceNameOrPort holds only a number. A port of 50000 does not fit: casting
            // (short) 50000 stores -15536.
            protected short rtspServiceNameOrPort;
            // None of the int settings is range-checked here, so whatever a caller sets is written
            // unchanged. A missing element reads as 0.
            protected int codec;
            // bitRate shares the short limit of 32767, so values in whatever unit it uses must
            // stay at or below that.
            protected short bitRate;
            protected int encodingThreads;
            protected int maxKeyframeInterval;
            protected int speedPreset;
            protected int scaleMethod;
            protected int useHardwareEncoding;
            protected int jpegQuality;
            // videoWidth and videoHeight are shorts as well. 1920 by 1080 fits, but anything above
            // 32767 wraps negative when cast.
            protected short videoWidth;
            protected short videoHeight;
            protected int useResolutionOverride;
            protected int overrideFramerate;
            protected int framerate;
            protected int audioDisabled;
            protected int displayTimecodeOverlay;
            protected int rtspUseAbsoluteSync;
            // Field order does not decide XML order; propOrder does. propOrder must list every
            // mapped field exactly once, or creating the JAXB context fails.
            protected int calculateTimestampFromHardwareTimestamp;

            /**
             * Gets the value of the rtspServiceNameOrPort property.
             * 
             */
            public short getRtspServiceNameOrPort() {
                return rtspServiceNameOrPort;
            }

            /**
             * Sets the value of the rtspServiceNameOrPort property.
             * 
             */
            public void setRtspServiceNameOrPort(short value) {
                this.rtspServiceNameOrPort = value;
            }

            /**
             * Gets the value of the codec property.
             * 
             */
            public int getCodec() {
                return codec;
            }

            /**
             * Sets the value of the codec property.
             * 
             */
            public void setCodec(int value) {
                this.codec = value;
            }

            /**
             * Gets the value of the bitRate property.
             * 
             */
            public short getBitRate() {
                return bitRate;
            }

            /**
             * Sets the value of the bitRate property.
             * 
             */
            public void setBitRate(short value) {
                this.bitRate = value;
            }

            /**
             * Gets the value of the encodingThreads property.
             * 
             */
            public int getEncodingThreads() {
                return encodingThreads;
            }

            /**
             * Sets the value of the encodingThreads property.
             * 
             */
            public void setEncodingThreads(int value) {
                this.encodingThreads = value;
            }

            /**
             * Gets the value of the maxKeyframeInterval property.
             * 
             */
            public int getMaxKeyframeInterval() {
                return maxKeyframeInterval;
            }

            /**
             * Sets the value of the maxKeyframeInterval property.
             * 
             */
            public void setMaxKeyframeInterval(int value) {
                this.maxKeyframeInterval = value;
            }

            /**
             * Gets the value of the speedPreset property.
             * 
             */
            public int getSpeedPreset() {
                return speedPreset;
            }

            /**
             * Sets the value of the speedPreset property.
             * 
             */
            public void setSpeedPreset(int value) {
                this.speedPreset = value;
            }

            /**
             * Gets the value of the scaleMethod property.
             * 
             */
            public int getScaleMethod() {
                return scaleMethod;
            }

            /**
             * Sets the value of the scaleMethod property.
             * 
             */
            public void setScaleMethod(int value) {
                this.scaleMethod = value;
            }

            /**
             * Gets the value of the useHardwareEncoding property.
             * 
             */
            public int getUseHardwareEncoding() {
                return useHardwareEncoding;
            }

            /**
             * Sets the value of the useHardwareEncoding property.
             * 
             */
            public void setUseHardwareEncoding(int value) {
                this.useHardwareEncoding = value;
            }

            /**
             * Gets the value of the jpegQuality property.
             * 
             */
            public int getJpegQuality() {
                return jpegQuality;
            }

            /**
             * Sets the value of the jpegQuality property.
             * 
             */
            public void setJpegQuality(int value) {
                this.jpegQuality = value;
            }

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
             * Gets the value of the useResolutionOverride property.
             * 
             */
            public int getUseResolutionOverride() {
                return useResolutionOverride;
            }

            /**
             * Sets the value of the useResolutionOverride property.
             * 
             */
            public void setUseResolutionOverride(int value) {
                this.useResolutionOverride = value;
            }

            /**
             * Gets the value of the overrideFramerate property.
             * 
             */
            public int getOverrideFramerate() {
                return overrideFramerate;
            }

            /**
             * Sets the value of the overrideFramerate property.
             * 
             */
            public void setOverrideFramerate(int value) {
                this.overrideFramerate = value;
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
             * Gets the value of the audioDisabled property.
             * 
             */
            public int getAudioDisabled() {
                return audioDisabled;
            }

            /**
             * Sets the value of the audioDisabled property.
             * 
             */
            public void setAudioDisabled(int value) {
                this.audioDisabled = value;
            }

            /**
             * Gets the value of the displayTimecodeOverlay property.
             * 
             */
            public int getDisplayTimecodeOverlay() {
                return displayTimecodeOverlay;
            }

            /**
             * Sets the value of the displayTimecodeOverlay property.
             * 
             */
            public void setDisplayTimecodeOverlay(int value) {
                this.displayTimecodeOverlay = value;
            }

            /**
             * Gets the value of the rtspUseAbsoluteSync property.
             * 
             */
            public int getRtspUseAbsoluteSync() {
                return rtspUseAbsoluteSync;
            }

            /**
             * Sets the value of the rtspUseAbsoluteSync property.
             * 
             */
            public void setRtspUseAbsoluteSync(int value) {
                this.rtspUseAbsoluteSync = value;
            }

            /**
             * Gets the value of the calculateTimestampFromHardwareTimestamp property.
             * 
             */
            public int getCalculateTimestampFromHardwareTimestamp() {
                return calculateTimestampFromHardwareTimestamp;
            }

            /**
             * Sets the value of the calculateTimestampFromHardwareTimestamp property.
             * 
             */
            public void setCalculateTimestampFromHardwareTimestamp(int value) {
                this.calculateTimestampFromHardwareTimestamp = value;
            }

        }

    }

}
