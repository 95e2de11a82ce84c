package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>La diretiva di frammento seguente specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}capturePresetID"/>
 *         &lt;element ref="{}faultingPath"/>
 *       &lt;/sequence>
 *       &lt;attribute name="channel" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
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
    "faultingPath"
})
@XmlRootElement(name = "movieWriterError")
public class MovieWriterError {

    // Primitive int with no annotation: an absent capturePresetID element leaves 0, and
    // marshalling always writes the element, even if it was never set.
    protected int capturePresetID;
    // Field names double as element names and must match propOrder, which puts capturePresetID
    // before faultingPath.
    @XmlElement(required = true)
    protected String faultingPath;
    // Attributes of the root element, kept out of propOrder; null when absent.
    @XmlAttribute(name = "channel")
    protected String channel;
    @XmlAttribute(name = "name")
    protected String name;

    public int getCapturePresetID() {
        return capturePresetID;
    }

    /**
     * Imposta il valore della proprietà capturePresetID.
     * 
     * @param value
     *     allowed object is
     *     int
     *     
     */
    public void setCapturePresetID(int value) {
        this.capturePresetID = value;
    }

    public String getFaultingPath() {
        return faultingPath;
    }


    public void setFaultingPath(String value) {
        this.faultingPath = value;
    }

    /**
     * Ottiene il valore della proprietÃ  channel.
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
     * Imposta il valore della proprietÃ  channel.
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
     * Ottiene il valore della proprietÃ  name.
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
     * Imposta il valore della proprietÃ  name.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}
