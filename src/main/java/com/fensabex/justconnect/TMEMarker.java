/*
 * Copies a Marker's uuid, name, comment and frame position into plain fields at construction;
 * TMEMarkers builds one per marker, and TMEOutput.setMarkers sends the list under xmp-markers.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.Marker;

public class TMEMarker {
    @SuppressWarnings("FieldCanBeLocal")
    private final String guid;
    @SuppressWarnings("FieldCanBeLocal")
    private final String name;
    @SuppressWarnings("FieldCanBeLocal")
    private final String comment;
    @SuppressWarnings("FieldCanBeLocal")
    private final int startTime;

    TMEMarker(Marker marker) {
        guid = marker.getUuid();
        name = marker.getName();
        comment = marker.getComment();
        startTime = marker.getFrames();
    }
}
