package com.fensabex.justconnect;

import java.util.Map;

//
// Decodes the relevant fields of TME system notifcation messages property
//
class TMENotifyProperty {
    /**
     * Boxed types stay null when a notification omits the field, telling absent from false.
     */
    Boolean signal;
    Boolean hasCc;
    TMENotifyClosedCaptions cc;

    Map<String, TMENotifyLocation> locationList;

    TMENotifyTimecode lastChunkDuration;
    TMENotifyTimecode firstTimecode;
    @SuppressWarnings("unused")
    Boolean recordingStatus;

    TMEError error;
}
