/*
 * Collection of marker presets that decodes each incoming preset from JSON in a ZeroMQ request;
 * unlike the other collections, it sends nothing to channels and ignores update, rename and remove
 * events.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.JSONSerializer;

import org.zeromq.ZMsg;

public class IngestMarkerPresets extends IngestCollection<IngestMarkerPreset> {

    IngestMarkerPresets() {
        super(JustConnectLogger.defaultLogger);
    }

    @Override
    IngestMarkerPreset unmarshalFromRequest(ZMsg request) {
        // Reads the next frame as JSON and maps it onto an IngestMarkerPreset.
        return (IngestMarkerPreset)JSONSerializer.objectFromJSON(JustConnect.popString(request), IngestMarkerPreset.class);
    }

    @Override
    void sendToChannel(IngestChannelJILChannel channel) {
        // do nothing
    }

    @Override
    void updated(IngestMarkerPreset updated, IngestChannelJIL channel) {
        // do nothing
    }

    @Override
    void renamed(IngestMarkerPreset renamed, String from, IngestChannelJIL channel) {
        // do nothing
    }

    @Override
    void removed(IngestMarkerPreset removed, IngestChannelJIL channel) {
        // do nothing
    }

}
