package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * channel and name are XML attributes, not elements, which is why propOrder lists only
 * namingConventionName. propOrder orders elements only.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "namingConventionName"
})
@XmlRootElement(name = "lastNamingConvention")
public class LastNamingConvention {

    // required is a schema hint only; an absent element still leaves this null.
    @XmlElement(required = true)
    protected String namingConventionName;
    // Attribute on the root, as in <lastNamingConvention channel="..." name="...">. It is null
    // when omitted.
    @XmlAttribute(name = "channel")
    protected String channel;
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Gets the value of the namingConventionName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNamingConventionName() {
        return namingConventionName;
    }

    /**
     * Sets the value of the namingConventionName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNamingConventionName(String value) {
        this.namingConventionName = value;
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

}
