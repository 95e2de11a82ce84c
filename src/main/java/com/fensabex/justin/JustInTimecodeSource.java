/*
 * Seven timecode sources, from computer time (0) to SDI embedded (6), with integer codes returned
 * by getValue(). Each code is stored explicitly, so reordering the constants does not change it.
 */
package com.fensabex.justin;

@SuppressWarnings("unused")
public enum JustInTimecodeSource {

    JUST_IN_TIMECODE_SOURCE_COMPUTER_TIME(0)
    , JUST_IN_TIMECODE_SOURCE_RS422(1)
    , JUST_IN_TIMECODE_SOURCE_FIREWIRE(2)
    , JUST_IN_TIMECODE_SOURCE_LTC_OVER_AUDIO(3)
    , JUST_IN_TIMECODE_SOURCE_MIRANDA_LITTLE_RED_LTC(4)
    , JUST_IN_TIMECODE_SOURCE_CAPTURE_CARD_LTC(5)
    , JUST_IN_TIMECODE_SOURCE_SDI_EMBEDDED(6);

    private final int value;

    private JustInTimecodeSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }


}
