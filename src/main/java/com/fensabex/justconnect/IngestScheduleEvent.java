/*
 * Holds one schedule event copied from a ScheduleEvent. It turns the 0/1 flags into booleans and
 * the epoch-second dates into Calendar objects, and toScheduleEvent converts them back. equals and
 * hashCode use only the uuid, and equals also matches a plain String uuid, so list searches find
 * an event even after its title or times change. The no-argument constructor gives the sentinel
 * uuid, for which isValid is false. startOnChannel and stopOnChannel hand the event and its
 * IngestOutput to a channel.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.ScheduleEvent;

import java.util.Calendar;

class IngestScheduleEvent {

    /**
     * Sentinel uuid set by the no-argument constructor; isValid compares against it.
     */
    private static final String INVALID_EVENT = "";

    static final String RECORDED = "Recorded";
    static final String CANCELLED = "Cancelled";

    private String uuid;
    private String title;
    private String startTime;
    private String endTime;
    private String status;
    private boolean istoday;
    private boolean islong;
    private int duration;
    private Calendar startDate;
    private Calendar endDate;

    IngestScheduleEvent() {
        setUuid(INVALID_EVENT);
    }

    IngestScheduleEvent(ScheduleEvent se) {
        setUuid(se.getUuid());
        setTitle(se.getEventtitle());
        setStartTime(se.getEventstarttime());
        setEndTime(se.getEventendtime());
        setStatus(se.getEventstatus());
        // Any nonzero value becomes true. toScheduleEvent writes back 1 or 0.
        setIstoday(se.getIstoday() != 0);
        setIslong(se.getIslong() != 0);
        setDuration(se.getDuration());
        setStartDate(calendarFromDate(se.getStartdate()));
        setEndDate(calendarFromDate(se.getEnddate()));
    }

    ScheduleEvent toScheduleEvent() {
        ScheduleEvent se = new ScheduleEvent();
        se.setUuid(getUuid());
        se.setEventtitle(getTitle());
        se.setEventstarttime(getStartTime());
        se.setEventendtime(getEndTime());
        se.setEventstatus(getStatus());
        se.setIstoday(isIstoday()?1:0);
        se.setIslong(isIslong()?1:0);
        se.setDuration(getDuration());
        se.setStartdate(dateFromCalendar(getStartDate()));
        se.setEnddate(dateFromCalendar(getEndDate()));
        return se;
    }

    String getUuid() {
        return uuid;
    }

    private void setUuid(String uuid) {
        this.uuid = uuid;
    }

    String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private String getStartTime() {
        return startTime;
    }

    private void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    private String getEndTime() {
        return endTime;
    }

    private void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    private String getStatus() {
        return status;
    }

    void setStatus(String status) {
        this.status = status;
    }

    private boolean isIstoday() {
        return istoday;
    }

    private void setIstoday(boolean istoday) {
        this.istoday = istoday;
    }

    private boolean isIslong() {
        return islong;
    }

    private void setIslong(boolean islong) {
        this.islong = islong;
    }

    private int getDuration() {
        return duration;
    }

    private void setDuration(int duration) {
        this.duration = duration;
    }

    Calendar getStartDate() {
        return startDate;
    }

    private void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    Calendar getEndDate() {
        return endDate;
    }

    private void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    /**
     * Takes seconds since the epoch, possibly fractional: 1.5 becomes 1500 ms. The long cast drops
     * any fraction of a millisecond.
     */
    private static Calendar calendarFromDate(double d) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis((long)(d*1000.0));
        return cal;
    }

    /**
     * Inverse of calendarFromDate: 1500 ms gives 1.5.
     */
    private static double dateFromCalendar(Calendar cal) {
        return cal.getTimeInMillis() / 1000.0;
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object other) {
        // A String argument is compared with the uuid directly, so indexOf and contains on event
        // lists can match either by event or by uuid text.
        if (other instanceof String)
            return getUuid().equals(other);
        if (other instanceof IngestScheduleEvent)
            return getUuid().equals(((IngestScheduleEvent)other).getUuid());
        return false;
    }

    @Override
    public int hashCode() {
        // Same uuid gives the same hash, matching equals for event arguments.
        return getUuid().hashCode();
    }

    void startOnChannel(IngestChannelJIL channel) {
        // The channel receives a new IngestOutput built from this channel and event.
        channel.startRecording(new IngestOutput(channel, this));
    }

    void stopOnChannel(IngestChannelJIL channel, IngestOutput output) {
        // The stop timecode comes from this event and is set before the channel stops the output.
        output.setStopTimecode(this);
        channel.stopRecording(output);
    }

    boolean isValid() {
        return !getUuid().equals(INVALID_EVENT);
    }
}
