/*
 * Maps the XML root element loadedNamingConvention to an object holding one required
 * NamingConvention child plus optional channel and name attributes. JAXB fills the fields on
 * unmarshalling and reads them on marshalling. The accessors below only get or set a field, with
 * no checks, so null can be stored in any of them.
 */
package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB bind the protected fields directly, so the getters and setters are not
 * called during marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "namingConvention"
})
@XmlRootElement(name = "loadedNamingConvention")
public class LoadedNamingConvention {

    @XmlElement(required = true)
    protected NamingConvention namingConvention;
    // Attributes sit on the start tag, as in channel="..." name="...", and stay null when the tag
    // omits them.
    @XmlAttribute(name = "channel")
    protected String channel;
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Gets the value of the namingConvention property.
     * 
     * @return
     *     possible object is
     *     {@link NamingConvention }
     *     
     */
    public NamingConvention getNamingConvention() {
        return namingConvention;
    }

    /**
     * Sets the value of the namingConvention property.
     * 
     * @param value
     *     allowed object is
     *     {@link NamingConvention }
     *     
     */
    public void setNamingConvention(NamingConvention value) {
        this.namingConvention = value;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String value) {
        this.channel = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
