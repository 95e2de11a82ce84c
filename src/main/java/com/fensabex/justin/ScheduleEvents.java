package com.fensabex.justin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each child element is named scheduleEvent after the field. An empty schedule marshals as a bare
 * scheduleEvents element carrying only the optional channel attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "scheduleEvent"
})
@XmlRootElement(name = "scheduleEvents")
public class ScheduleEvents {

    @XmlAttribute(name = "channel")
    protected String channel;
    // There is no setter. JAXB fills this field directly and callers add events through
    // getScheduleEvent.
    protected List<ScheduleEvent> scheduleEvent;

    /**
     * Gets the value of the scheduleEvent property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the scheduleEvent property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getScheduleEvent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ScheduleEvent }
     * 
     * 
     */
    public List<ScheduleEvent> getScheduleEvent() {
        // Lazily created so callers never see null. The returned list is live, not a copy.
        if (scheduleEvent == null) {
            scheduleEvent = new ArrayList<ScheduleEvent>();
        }
        return this.scheduleEvent;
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
