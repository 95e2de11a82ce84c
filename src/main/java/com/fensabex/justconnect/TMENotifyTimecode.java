/*
 * Turns a notified duration in nanoseconds into an SMPTE string, into its four numeric fields or
 * into a frame count, and copies those fields into a MasterTimecode.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.MasterTimecode;

//
// Converts duration to timecode
//
class TMENotifyTimecode {
    private long duration;
    private long runningTime;
    private String timecode;

    /**
     * For "01:02:03;04" it returns [1, 2, 3, 4]. Any other field count gives an empty array, and a
     * non-numeric field makes Integer.valueOf throw NumberFormatException.
     */
    int[] getComponents(Timebase timebase) {
        String[] strings = getTimecode(timebase).split("[:;.,]"); // can be : ; . or ,
        if (strings.length == 4) {
            int[] value = new int[4];
            int i = 0;
            for (String string: strings) {
                value[i++] = Integer.valueOf(string);
            }
            return value;
        } else {
            return new int[0];
        }
    }

    int getFrames(Timebase timebase) {
        return timebase.nanoSecondsToFrames(duration);
    }

    String getTimecode(Timebase timebase) {
        // The string is computed once and cached, so later calls return it whatever timebase they
        // pass.
        if (timecode == null) {
            timecode = timebase.framesToSMPTEString(timebase.nanoSecondsToFrames(duration));
        }
        return timecode;
    }

    /**
     * Returns false and leaves timecode unchanged unless there are exactly four fields.
     */
    boolean setMasterTimecode(Timebase timebase, MasterTimecode timecode) {
        int[] components = getComponents(timebase);
        if (components.length == 4) {
            timecode.setHours(components[0]);
            timecode.setMinutes(components[1]);
            timecode.setSeconds(components[2]);
            timecode.setFrames(components[3]);
            timecode.getRenderTime().setValue(runningTime);
            return true;
        }
        return false;
    }
}
