package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike the other messages here, this type carries no channel or name attribute, only these ten
 * elements in this fixed order. It is also a root element, so it can be read on its own as well as
 * nested inside scheduleEvents.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "uuid",
    "eventtitle",
    "eventstarttime",
    "eventendtime",
    "eventstatus",
    "istoday",
    "islong",
    "duration",
    "startdate",
    "enddate"
})
@XmlRootElement(name = "scheduleEvent")
public class ScheduleEvent {

    // These five strings are required only in a generated schema. A missing element leaves the
    // field null. Start and end times are kept as text and are not checked against each other.
    @XmlElement(required = true)
    protected String uuid;
    @XmlElement(required = true)
    protected String eventtitle;
    @XmlElement(required = true)
    protected String eventstarttime;
    @XmlElement(required = true)
    protected String eventendtime;
    @XmlElement(required = true)
    protected String eventstatus;
    // These are ints, not booleans, so any integer is accepted. A missing element reads as 0.
    protected int istoday;
    protected int islong;
    // Nothing here keeps duration consistent with the start and end values; each is set
    // independently.
    protected int duration;
    // Marshalled in xs:double form. A missing element leaves 0.0, and there is no check that
    // enddate is not before startdate.
    protected double startdate;
    protected double enddate;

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
     * Gets the value of the eventtitle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEventtitle() {
        return eventtitle;
    }

    /**
     * Sets the value of the eventtitle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEventtitle(String value) {
        this.eventtitle = value;
    }

    /**
     * Gets the value of the eventstarttime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEventstarttime() {
        return eventstarttime;
    }

    /**
     * Sets the value of the eventstarttime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEventstarttime(String value) {
        this.eventstarttime = value;
    }

    /**
     * Gets the value of the eventendtime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEventendtime() {
        return eventendtime;
    }

    /**
     * Sets the value of the eventendtime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEventendtime(String value) {
        this.eventendtime = value;
    }

    /**
     * Gets the value of the eventstatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEventstatus() {
        return eventstatus;
    }

    /**
     * Sets the value of the eventstatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEventstatus(String value) {
        this.eventstatus = value;
    }

    /**
     * Gets the value of the istoday property.
     * 
     */
    public int getIstoday() {
        return istoday;
    }

    /**
     * Sets the value of the istoday property.
     * 
     */
    public void setIstoday(int value) {
        this.istoday = value;
    }

    /**
     * Gets the value of the islong property.
     * 
     */
    public int getIslong() {
        return islong;
    }

    /**
     * Sets the value of the islong property.
     * 
     */
    public void setIslong(int value) {
        this.islong = value;
    }

    /**
     * Gets the value of the duration property.
     * 
     */
    public int getDuration() {
        return duration;
    }

    /**
     * Sets the value of the duration property.
     * 
     */
    public void setDuration(int value) {
        this.duration = value;
    }

    /**
     * Gets the value of the startdate property.
     * 
     */
    public double getStartdate() {
        return startdate;
    }

    /**
     * Sets the value of the startdate property.
     * 
     */
    public void setStartdate(double value) {
        this.startdate = value;
    }

    /**
     * Gets the value of the enddate property.
     * 
     */
    public double getEnddate() {
        return enddate;
    }

    /**
     * Sets the value of the enddate property.
     * 
     */
    public void setEnddate(double value) {
        this.enddate = value;
    }

}
