/*
 * Holds the capture presets in the collection inherited from IngestCollection and pushes them to
 * channels. Presets arrive as strings popped from a ZeroMQ request and unmarshalled into
 * JustinCapturePreset objects. One sendToChannel sends the list of preset names headed by the
 * no-selection marker; the other sends a single loaded preset with its clip length. The updated,
 * renamed and removed hooks forward each change to the affected channel's matching method.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.JustinCapturePreset;
import com.fensabex.justin.RetLoadedSetting;
import com.fensabex.justin.RetRequestSettingFileNames;

import java.util.ArrayList;
import java.util.List;

import org.zeromq.ZMsg;

class IngestCapturePresets extends IngestCollection<IngestCapturePreset> {

    IngestCapturePresets() {
        super(JustConnectLogger.defaultLogger);
    }

    /**
     * Shared fallback used when a requested name is not found; the same instance is reused across
     * all calls.
     */
    private final static IngestCapturePreset emptyPreset = new IngestCapturePreset();

    @Override
    IngestCapturePreset unmarshalFromRequest(ZMsg request) {
        // Pops the next request frame as a string and casts the unmarshalled result; a payload of
        // another type throws ClassCastException.
        JustinCapturePreset jinPreset = (JustinCapturePreset) IngestChannel.unmarshal(JustConnect.popString(request));
        return new IngestCapturePreset(jinPreset);
    }

    @Override
    void sendToChannel(IngestChannelJILChannel channel) {
        RetRequestSettingFileNames settingFileNames = new RetRequestSettingFileNames();
        settingFileNames.setName(channel.channelName());
        settingFileNames.setChannel(channel.channelName());
        // "-" always comes first, so each preset appears one position later than its place in
        // collection.
        settingFileNames.getPreset().add(IngestChannel.NO_SELECTION_STRING);
        for (IngestCapturePreset preset : collection) {
            settingFileNames.getPreset().add(preset.getName());
        }
        channel.sendCapturePresetNames(settingFileNames);
        
    }

    @Override
    void updated(IngestCapturePreset updated, IngestChannelJIL channel) {
        channel.updatedCapturePreset(updated);
    }

    @Override
    void renamed(IngestCapturePreset renamed, String from, IngestChannelJIL channel) {
        channel.renamedCapturePreset(renamed, from);
    }

    @Override
    void removed(IngestCapturePreset removed, IngestChannelJIL channel) {
        channel.removedCapturePreset(removed);
    }

    void sendToChannel(String name, int index, String clipLength, IngestChannelJILChannel channel) {
        IngestCapturePreset capturePreset = findWithName(name);
        // A missing or unknown name sends the empty preset instead of failing.
        if (capturePreset == null) {
            capturePreset = emptyPreset;
        }
        RetLoadedSetting loadedSetting = new RetLoadedSetting();
        loadedSetting.setName(channel.channelName());
        loadedSetting.setChannel(channel.channelName());
        // The ID is one-based, so index 0 is sent as 1; when index is a position in collection
        // this lines up with the names list, which holds "-" at position 0.
        loadedSetting.setCapturePresetID(index + 1);
        loadedSetting.setFilename(capturePreset.getName());
        loadedSetting.setCliplength(clipLength);
        loadedSetting.setJustinCapturePreset(capturePreset.toPreset());
        channel.loadedCapturePreset(loadedSetting);
    }

    /**
     * Keeps collection order and returns an empty list when no preset accepts the frame rate.
     */
    private List<String> presetsFilteredByFramerate(int framerate) {
        List<String> presets = new ArrayList<>();
        for (IngestCapturePreset preset: collection) {
            if (preset.validForFramerate(framerate)) {
                presets.add(preset.getName());
            }
        }
        return presets;
    }


}
