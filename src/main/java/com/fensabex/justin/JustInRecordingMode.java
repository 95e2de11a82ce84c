/*
 * Batch, crash and schedule recording modes, with integer codes 0, 1 and 2 returned by getValue().
 */
package com.fensabex.justin;

@SuppressWarnings("unused")
public enum JustInRecordingMode {

    JUST_IN_RECORDING_MODE_BATCH(0),
    JUST_IN_RECORDING_MODE_CRASH(1),
    JUST_IN_RECORDING_MODE_SCHEDULE(2);

    private final int value;

    private JustInRecordingMode(int value) {
        this.value = value;
    }

    public int getValue(){
        return value;
    }


}
