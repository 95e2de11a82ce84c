/*
 * Pairs the timebase's string form with one TMEMarker per input marker, kept in input order, as
 * the payload TMEOutput.setMarkers places under xmp-markers.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.Marker;

import java.util.ArrayList;
import java.util.List;

public class TMEMarkers {
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private String framerate;
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private List<TMEMarker> markers = new ArrayList<>();

    TMEMarkers(List<Marker> markers, Timebase timebase) {
        framerate = timebase.getTimebaseString();
        for (Marker marker : markers) {
            this.markers.add(new TMEMarker(marker));
        }
    }
}
