/*
 * Checks Timebase's conversions between frames and timecodes at 25 and 29.97 fps, including
 * drop-frame numbering and wrapping past a day, and IngestTimecode built from a calendar time or
 * from a frame count.
 */
package com.fensabex.justconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

/** The conversions that start and stop timecodes rest on. */
class TimecodeTest {

    @Test
    void framesAndTimecodesConvertBothWays() {
        Timebase pal = Timebase.timebaseForFrameRate(Timebase.FRAMERATE_25);
        assertEquals("01:00:00:01", pal.framesToSMPTEString(90001));
        assertEquals(90001, pal.smpteToFrames(1, 0, 0, 1));
        assertEquals(25, pal.nanoSecondsToFrames(1_000_000_000L));

        // drop frame: minute 1 starts at frame 2, minute 10 keeps frame 0
        Timebase ntsc = Timebase.timebaseForFrameRate(Timebase.FRAMERATE_2997);
        assertEquals("00:01:00:02", ntsc.framesToSMPTEString(1800));
        assertEquals(1800, ntsc.smpteToFrames(0, 1, 0, 2));
        // Ten minutes of 30 fps numbering is 18000 frames; nine of those minutes drop two numbers
        // each, so 18000 - 18 = 17982 frames reach 00:10:00:00.
        assertEquals("00:10:00:00", ntsc.framesToSMPTEString(17982));
        assertEquals(90000 * 24 - 10, pal.verifiedTimecode(90000 * 24 - 10));
        // 90000 * 24 is one day at 25 fps; a count five frames past it wraps to 5, while a count
        // just below it is kept.
        assertEquals(5, pal.verifiedTimecode(90000 * 24 + 5));
    }

    @Test
    void aCalendarTimeGivesTheTimeOfDayAndTheEpochSeconds() {
        Calendar cal = Calendar.getInstance();
        cal.set(2026, Calendar.DECEMBER, 17, 10, 30, 2);
        cal.set(Calendar.MILLISECOND, 400);
        IngestTimecode timecode = new IngestTimecode(cal, Timebase.timebaseForFrameRate(Timebase.FRAMERATE_25));
        // 400 ms at 25 fps is 10 frames, which becomes the last field of the timecode.
        assertEquals("10:30:02:10", timecode.getTimecode());
        assertEquals(cal.getTimeInMillis() / 1000.0, timecode.secondsSinceEpoch());
        assertEquals(0.0, new IngestTimecode(250, Timebase.timebaseForFrameRate(Timebase.FRAMERATE_25)).secondsSinceEpoch());
    }
}
