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
 *         &lt;element name="capturePresetID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="loopRecording" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *       &lt;attribute name="channel" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "capturePresetID", "loopRecording" })
@XmlRootElement(name = "enableLoopRecording")
public class EnableLoopRecording {

    // Both values are primitive ints, so missing elements read as 0. Field names are the element
    // names and must stay in step with propOrder, which always writes capturePresetID before
    // loopRecording.
    protected int capturePresetID;
    protected int loopRecording;
    // Unlike the sibling types, this one maps only channel. A name attribute in incoming XML is
    // not kept and is never written back. channel is null when absent.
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
     * Gets the value of the loopRecording property.
     * 
     */
    public int getLoopRecording() {
        return loopRecording;
    }

    /**
     * Sets the value of the loopRecording property.
     * 
     */
    public void setLoopRecording(int value) {
        this.loopRecording = value;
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

}
