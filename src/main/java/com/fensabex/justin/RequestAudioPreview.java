package com.fensabex.justin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access with propOrder writes name first, followed by every audioChannel entry in list
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "name",
    "audioChannel"
})
@XmlRootElement(name = "requestAudioPreview")
public class RequestAudioPreview {

    // Required only in the schema sense. The field stays null until it is set or unmarshalled.
    @XmlElement(required = true)
    protected String name;
    // Each list entry becomes its own repeated audioChannel element, with no wrapper element
    // around them.
    protected List<String> audioChannel;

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

    /**
     * Gets the value of the audioChannel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the audioChannel property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAudioChannel().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getAudioChannel() {
        // The list is created on first access, so this getter never returns null. An empty list
        // writes no audioChannel elements. Callers change the live list directly, which is why
        // there is no setter.
        if (audioChannel == null) {
            audioChannel = new ArrayList<String>();
        }
        return this.audioChannel;
    }

}
