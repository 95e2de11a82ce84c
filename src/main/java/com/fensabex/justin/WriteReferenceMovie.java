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
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="capturePresetID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="referenceMovieType" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *       &lt;attribute name="channel" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "capturePresetID",
    "referenceMovieType"
})
@XmlRootElement(name = "writeReferenceMovie")
public class WriteReferenceMovie {

    // Both ints are mapped by field name and written in propOrder order: capturePresetID first,
    // then referenceMovieType. Being primitive, they are always marshalled, and a missing element
    // unmarshals as 0.
    protected int capturePresetID;
    protected int referenceMovieType;
    // The only attribute; it is optional, null when absent and omitted from the output while null.
    @XmlAttribute(name = "channel")
    protected String channel;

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
     * @param value allowed object is {@link String }
     * 
     */
    public void setChannel(String value) {
        this.channel = value;
    }

}
