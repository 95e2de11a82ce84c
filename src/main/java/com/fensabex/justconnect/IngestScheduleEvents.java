/*
 * Keeps a channel's current schedule events and reconciles them with each incoming list, starting,
 * updating or cancelling the channel's recording outputs. setEvents matches old events to new ones
 * by uuid, queues new and retitled events, and adjusts the timecodes of changed ones. It starts
 * queued events and cancels removed ones only when the channel is active and not suspended. The
 * list itself is replaced in every case, so the next call compares against it. Recording callbacks
 * find events by the output's schedule event uid.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.ScheduleEvent;
import com.fensabex.justin.UpdateScheduleEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class IngestScheduleEvents {

    private List<IngestScheduleEvent> events = new ArrayList<>();
    /**
     * When true, setEvents still stores the new list but neither starts nor removes outputs.
     */
    private boolean suspended;

    /*
     * Replaces the event list with a new one. Events that are new are activated, events that
     * changed have their outputs updated, and events that are no longer in the list are removed.
     */

    void setEvents(IngestChannelJIL channel, List<ScheduleEvent> incomingScheduleEvents, boolean isActive, Calendar channelCalendar) {

        List<IngestScheduleEvent> incomingEvents = new ArrayList<>();
        List<IngestScheduleEvent> activateTheseEvents = new ArrayList<>();
        List<IngestScheduleEvent> removeTheseEvents = new ArrayList<>();
        for (ScheduleEvent se : incomingScheduleEvents) {
            incomingEvents.add(new IngestScheduleEvent(se));
        }

        for (IngestScheduleEvent oldEvent : events) {
            // indexOf relies on IngestScheduleEvent.equals, so old and new events match by uuid
            // alone.
            int index = incomingEvents.indexOf(oldEvent);
            if (index == -1) { // removed case
                removeTheseEvents.add(oldEvent);
            } else {
                IngestScheduleEvent updatedEvent = incomingEvents.get(index);
                IngestOutput output = channel.outputForScheduledEvent(oldEvent);
                if (output != null) {
                    if (!oldEvent.getTitle().equals(updatedEvent.getTitle())) {
                        // On a pending output, a title change cancels and stops the old output and
                        // queues the updated event, so a new output carries the new title. Once
                        // recording has begun, the change is only logged.
                        if (output.getStatus() == IngestOutput.PENDING) {
                            log(channel, oldEvent, null, "changed title to " + updatedEvent.getTitle());
                            channel.removeOutput(output);
                            output.cancel();
                            channel.stopRecording(output);
                            activateTheseEvents.add(updatedEvent);
                        } else {
                            log(channel, oldEvent, null, "changed title but is already recording, so ignored the change");
                        }
                    } else {
                        // A start change applies only while the output is pending. An end change
                        // below applies whatever the status.
                        if (!oldEvent.getStartDate().equals(updatedEvent.getStartDate())) {
                            if (output.getStatus() == IngestOutput.PENDING) {
                                output.setStartTimecode(updatedEvent);
                                output.updateStartTimecode();
                            } else {
                                log(channel, updatedEvent, null, "changed start time but is already recording, so ignored the change");
                            }
                        }
                        if (!oldEvent.getEndDate().equals(updatedEvent.getEndDate())) {
                            output.setStopTimecode(updatedEvent);
                            output.updateStopTimecode();
                        }
                    }
                } else {
                    // An existing event without an output is queued for activation as if it were
                    // new.
                    log(channel, updatedEvent, null, "changed but no output was found for this event");
                    activateTheseEvents.add(updatedEvent);
                }
            }
        }

        for (IngestScheduleEvent updatedEvent : incomingEvents) {
            // contains compares by uuid, so only uuids absent from the old list are queued here.
            // Events queued in the loop above are not added twice.
            if (!events.contains(updatedEvent)) {
                activateTheseEvents.add(updatedEvent);
            }
        }

        // Replaced before activation, so any later lookup by uuid sees the incoming events.
        events = incomingEvents;

        if (isActive && !suspended) {
            activateEvents(channel, activateTheseEvents, channelCalendar);

            for (IngestScheduleEvent removeEvent : removeTheseEvents) {
                // Events with the sentinel uuid are skipped.
                if (removeEvent.isValid()) {
                    IngestOutput output = channel.outputForScheduledEvent(removeEvent);
                    if (output != null) {
                        removeEvent(channel, removeEvent, output, false);
                    } else {
                        log(channel, removeEvent, null, "was removed, but no output was found");
                    }
                }
            }
        }

    }

    void didStartRecording(IngestChannelJIL channel, IngestOutput output) {
        // An output with no matching event is ignored. Otherwise stopOnChannel sets the output's
        // stop timecode from the event and then calls stopRecording.
        IngestScheduleEvent event = eventForOutput(output);
        if (event != null) {
            event.stopOnChannel(channel, output);
        }
    }

    void didStopRecording(IngestChannelJIL channel, IngestOutput output) {
        // Outputs that lost signal report nothing back. Otherwise the event is marked Cancelled or
        // Recorded and sent as an UpdateScheduleEvent, with the channel name used for both channel
        // and name.
        if (!output.wasSignalLost()) {
            IngestScheduleEvent event = eventForOutput(output);
            if (event != null) {
                event.setStatus(output.isCancelled()?IngestScheduleEvent.CANCELLED:IngestScheduleEvent.RECORDED);
                UpdateScheduleEvent se = new UpdateScheduleEvent();
                se.setChannel(channel.channelName());
                se.setName(channel.channelName());
                se.setScheduleEvent(event.toScheduleEvent());
                channel.updateScheduleEvent(se);
            }
        }
    }

    void removeEvent(IngestChannelJIL channel, IngestScheduleEvent removeEvent, IngestOutput output, boolean cancelled) {
        log(channel, removeEvent, null, cancelled?"was cancelled":"was removed");
        // Only pending, recording and stop-on-timecode outputs are cancelled and stopped; any
        // other status is just logged.
        switch (output.getStatus()) {
            case IngestOutput.PENDING:
            case IngestOutput.RECORDING:
            case IngestOutput.STOPONTIMECODE:
                output.cancel();
                channel.stopRecording(output);
                break;
            default:
                log(channel, removeEvent, null, "has status " + output.getStatus() + ", ignoring");
                break;
        }
    }

    IngestScheduleEvent eventForOutput(IngestOutput output) {
        return eventWithUUID(output.getScheduleEventUID());
    }

    IngestScheduleEvent eventWithUUID(String uuid) {
        // Linear search by uuid; a null uuid returns null without scanning.
        if (uuid != null) {
            for (IngestScheduleEvent event : events) {
                if (uuid.equals(event.getUuid())) {
                    return event;
                }
            }
        }
        return null;
    }

    boolean eventImminent(IngestChannelJIL channel, Calendar cal, long imminentSeconds) {
        // This local list hides the field and collects every event without an output, whether
        // imminent or not.
        List<IngestScheduleEvent> events = new ArrayList<>();
        boolean result = false;
        for (IngestScheduleEvent event : this.events) {
            // Start minus cal in milliseconds is compared against the window, so past starts count
            // as imminent too. Example: start 10:00:30, cal 10:00:00, imminentSeconds 60 gives
            // 30000 < 60000, which is true.
            if (event.getStartDate().getTime().getTime()-cal.getTime().getTime() < imminentSeconds * 1000) {
                result = true;
            }
            if (channel.outputForScheduledEvent(event) == null) {
                events.add(event);
            }
        }
        if (result) {
            // If any event is imminent, every collected event is activated, not just the imminent
            // ones.
            activateEvents(channel, events, cal);
        }
        return result;
    }

    void setSuspended(boolean value) {
        suspended = value;
    }

    private void log(IngestChannelJIL channel, IngestScheduleEvent event, String prefix, String verb) {
        // A null prefix becomes "Scheduled".
        if (prefix == null)
            prefix = "Scheduled";
        channel.logger.info(prefix
                + " event "
                + event.getTitle()
                + " with ID "
                + event.getUuid()
                + " "
                + verb);
    }

    private void activateEvents(IngestChannelJIL channel, List<IngestScheduleEvent> events, Calendar channelCalendar) {
        for (IngestScheduleEvent event : events) {
            // Events with the sentinel uuid are never started.
            if (event.isValid()) {
                log(channel, event, "New scheduled", "from "+event.getStartDate().getTime()+" until "+event.getEndDate().getTime());
                event.startOnChannel(channel);
            }
        }
    }

}
