package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *         &lt;element ref="{}namingConvention"/>
 *       &lt;/sequence>
 *       &lt;attribute name="channel" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="resetCounter" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "namingConvention"
})
@XmlRootElement(name = "updateNamingConvention")
public class UpdateNamingConvention {

    // Marked required, so a schema generated from this class demands one namingConvention element
    // before any other content.
    @XmlElement(required = true)
    protected NamingConvention namingConvention;
    // Optional attribute; it is null when absent and left out of the output while null.
    @XmlAttribute(name = "channel")
    protected String channel;
    // Primitive int: an absent resetCounter attribute unmarshals as 0, so 0 and "not given" cannot
    // be told apart, and the attribute is always written when marshalling.
    @XmlAttribute(name = "resetCounter")
    protected int resetCounter;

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
     * @param value allowed object is {@link NamingConvention }
     * 
     */
    public void setNamingConvention(NamingConvention value) {
        this.namingConvention = value;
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

    /**
     * Gets the value of the resetCounter property.
     * 
     */
    public int getResetCounter() {
        return resetCounter;
    }

    /**
     * Sets the value of the resetCounter property.
     * 
     */
    public void setResetCounter(int value) {
        this.resetCounter = value;
    }

}
