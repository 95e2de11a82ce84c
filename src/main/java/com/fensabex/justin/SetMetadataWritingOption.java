package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "writingOption"
})
@XmlRootElement(name = "setMetadataWritingOption")
public class SetMetadataWritingOption {

    // A primitive is always written, so an option that was never set goes out as 0. Nothing here
    // checks the range.
    protected int writingOption;
    // Optional. A null value omits the attribute.
    @XmlAttribute(name = "channel")
    protected String channel;

    /**
     * Gets the value of the writingOption property.
     * 
     */
    public int getWritingOption() {
        return writingOption;
    }

    /**
     * Sets the value of the writingOption property.
     * 
     */
    public void setWritingOption(int value) {
        this.writingOption = value;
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

}
