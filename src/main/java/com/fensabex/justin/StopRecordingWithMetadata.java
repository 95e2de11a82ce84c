package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request element stopRecordingWithMetadata. Its only element is the nested Metadata, which has no
 * root annotation and so appears only inside this element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "metadata"
})
@XmlRootElement(name = "stopRecordingWithMetadata")
public class StopRecordingWithMetadata {

    // required is not enforced. If this is null, the whole metadata element and both of its values
    // are left out when marshalling.
    @XmlElement(required = true)
    protected StopRecordingWithMetadata.Metadata metadata;
    // Optional attribute; null omits it.
    @XmlAttribute(name = "channel")
    protected String channel;

    /**
     * Gets the value of the metadata property.
     * 
     * @return
     *     possible object is
     *     {@link StopRecordingWithMetadata.Metadata }
     *     
     */
    public StopRecordingWithMetadata.Metadata getMetadata() {
        return metadata;
    }

    /**
     * Sets the value of the metadata property.
     * 
     * @param value
     *     allowed object is
     *     {@link StopRecordingWithMetadata.Metadata }
     *     
     */
    public void setMetadata(StopRecordingWithMetadata.Metadata value) {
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
     *         &lt;element name="TOAJustInEngineAlternativeStopTimecodeFrames" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="TOAJustInEngineAlternativeStopTimecodeActive" type="{http://www.w3.org/2001/XMLSchema}int"/>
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
        "toaJustInEngineAlternativeStopTimecodeFrames",
        "toaJustInEngineAlternativeStopTimecodeActive"
    })
    public static class Metadata {

        // Explicit names are needed because the XML names start with uppercase TOA while the
        // fields start with lowercase toa. The Metadata propOrder lists the field names, not the
        // XML names.
        @XmlElement(name = "TOAJustInEngineAlternativeStopTimecodeFrames")
        protected int toaJustInEngineAlternativeStopTimecodeFrames;
        // A plain int, not a boolean: any integer is accepted, and a missing element reads as 0.
        @XmlElement(name = "TOAJustInEngineAlternativeStopTimecodeActive")
        protected int toaJustInEngineAlternativeStopTimecodeActive;

        /**
         * Gets the value of the toaJustInEngineAlternativeStopTimecodeFrames property.
         * 
         */
        public int getTOAJustInEngineAlternativeStopTimecodeFrames() {
            // The getter is spelled with TOA while the field uses toa. Field access makes JAXB
            // ignore the getters, so the mismatch does not affect the XML.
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

    }

}
