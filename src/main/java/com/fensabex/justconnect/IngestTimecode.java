/*
 * Pairs a frame count with its SMPTE string from a Timebase and can also keep the Calendar it came
 * from. Only the Calendar constructor sets that Calendar, so secondsSinceEpoch returns 0 for
 * timecodes built from frames.
 */
package com.fensabex.justconnect;

import java.util.Calendar;

class IngestTimecode {

    private String timecode;
    private int frames;
    private Calendar calendar;

    IngestTimecode(int timecodeFrames, Timebase timebase) {
        frames = timecodeFrames;
        timecode = timebase.framesToSMPTEString(timecodeFrames);
    }

    IngestTimecode(Calendar calendarDate, Timebase timebase) {
        this(timebase.calendarToFrames(calendarDate), timebase);
        calendar = calendarDate;
    }

    double secondsSinceEpoch() {
        if (calendar != null) {
            return calendar.getTimeInMillis() / 1000.0;
        }
        return 0;
    }

    public String getTimecode() {
        return timecode;
    }

    int getFrames() {
        return frames;
    }

    int[] getComponents(Timebase timebase) { return timebase.framesToSMPTE(frames); }

}
