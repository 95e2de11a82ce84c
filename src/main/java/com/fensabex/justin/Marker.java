package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written as uuid, name, comment, frames. comment may be left out, and the required
 * marks elsewhere apply only to a schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "uuid",
        "name",
        "comment",
        "frames"
})
@XmlRootElement(name = "marker")
public class Marker {

    @XmlElement(required = true)
    protected String uuid;
    @XmlElement(required = true)
    protected String name;
    // Optional: null when absent, and a null comment is omitted when marshalling.
    @XmlElement(required = false)
    protected String comment;
    // An absent frames element reads as 0, the same as an explicit zero.
    protected int frames;

    /**
     * Gets the value of the uuid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Sets the value of the uuid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUuid(String value) {
        this.uuid = value;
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

    /**
     * Gets the value of the comment
     *
     */
    public String getComment() {
        return comment;
    }

    /**
     * Sets the value of the comment
     *
     */
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Gets the value of the frames property.
     * 
     */
    public int getFrames() {
        return frames;
    }

    /**
     * Sets the value of the frames property.
     * 
     */
    public void setFrames(int value) {
        this.frames = value;
    }

}
