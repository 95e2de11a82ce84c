package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes proposedFilename before metadata. The channel attribute is kept outside it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "proposedFilename",
    "metadata"
})
@XmlRootElement(name = "requestRecordingWithMetadata")
public class RequestRecordingWithMetadata {

    // Required only in the schema sense. The field stays null until set, so nothing here
    // guarantees a filename is present.
    @XmlElement(required = true)
    protected String proposedFilename;
    // Required only in the schema sense. Nothing in this class creates the Metadata object, so
    // getMetadata returns null until setMetadata is called or unmarshalling finds the element.
    @XmlElement(required = true)
    protected Metadata metadata;
    // The channel attribute is left out of the output when null.
    @XmlAttribute(name = "channel")
    protected String channel;

    /**
     * Gets the value of the proposedFilename property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProposedFilename() {
        return proposedFilename;
    }

    /**
     * Sets the value of the proposedFilename property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProposedFilename(String value) {
        this.proposedFilename = value;
    }

    /**
     * Gets the value of the metadata property.
     * 
     * @return
     *     possible object is
     *     {@link Metadata }
     *     
     */
    public Metadata getMetadata() {
        return metadata;
    }

    /**
     * Sets the value of the metadata property.
     * 
     * @param value
     *     allowed object is
     *     {@link Metadata }
     *     
     */
    public void setMetadata(Metadata value) {
        // Stores the reference without copying it. Later changes to the passed Metadata appear
        // when this request is marshalled.
        this.metadata = value;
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
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="TOAJustInEngineAlternativeStartTimecodeActive" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineAlternativeStartTimecodeFrames" type="{http://www.w3.org/2001/XMLSchema}int"/>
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
        "toaJustInEngineAlternativeStartTimecodeActive",
        "toaJustInEngineAlternativeStartTimecodeFrames"
    })
    public static class Metadata {

        // This nested type has no root element, so it only appears inside
        // requestRecordingWithMetadata. Its element names match two fields of
        // RecordingStatus.Options, but it is a separate class, so values must be copied field by
        // field between them. propOrder uses the lower-case field names, while the XML keeps the
        // upper-case names given here.
        @XmlElement(name = "TOAJustInEngineAlternativeStartTimecodeActive")
        protected int toaJustInEngineAlternativeStartTimecodeActive;
        @XmlElement(name = "TOAJustInEngineAlternativeStartTimecodeFrames")
        protected int toaJustInEngineAlternativeStartTimecodeFrames;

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

    }

}
