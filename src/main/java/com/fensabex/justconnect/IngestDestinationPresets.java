/*
 * Collection of destination presets that keeps channels informed. It decodes incoming presets from
 * XML in a ZeroMQ request, sends a channel the list of preset names, forwards update, rename and
 * remove events to each channel, and answers a load request with the full preset, falling back to
 * an empty one.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.DestinationPresets;
import com.fensabex.justin.JustinDestinationPreset;
import com.fensabex.justin.RetLoadedDestinationPreset;

import org.zeromq.ZMsg;

class IngestDestinationPresets extends IngestCollection<IngestDestinationPreset> {

    IngestDestinationPresets() {
        super(JustConnectLogger.defaultLogger);
    }

    @Override
    IngestDestinationPreset unmarshalFromRequest(ZMsg request) {
        // Pops the next frame as XML and casts the result, so that frame must hold a
        // JustinDestinationPreset.
        JustinDestinationPreset jinPreset = (JustinDestinationPreset) IngestChannel.unmarshal(JustConnect.popString(request));
        return new IngestDestinationPreset(jinPreset);
    }

    @Override
    void sendToChannel(IngestChannelJILChannel channel) {
        DestinationPresets destinationPresets = new DestinationPresets();
        destinationPresets.setChannel(channel.channelName());
        destinationPresets.setName(channel.channelName());
        // The no-selection marker is listed first, ahead of the stored names added by addNames.
        destinationPresets.getPreset().add(IngestChannel.NO_SELECTION_STRING);
        addNames(destinationPresets.getPreset());
        channel.sendDestinationPresetNames(destinationPresets);
    }

    @Override
    void updated(IngestDestinationPreset element, IngestChannelJIL channel) {
        channel.updatedDestinationPreset(element);
    }

    @Override
    void renamed(IngestDestinationPreset element, String from, IngestChannelJIL channel) {
        channel.renamedDestinationPreset(element, from);
    }

    @Override
    void removed(IngestDestinationPreset element, IngestChannelJIL channel) {
        channel.removedDestinationPreset(element);
    }

    /**
     * Shared fallback with no paths, sent when the requested name is not found.
     */
    private static final IngestDestinationPreset emptyPreset = new IngestDestinationPreset();

    void sendToChannel(String name, int presetID, IngestChannelJILChannel channel) {
        IngestDestinationPreset destinationPreset = findWithName(name);
        if (destinationPreset == null) {
            destinationPreset = emptyPreset;
        }
        RetLoadedDestinationPreset loadedDestinationPreset = new RetLoadedDestinationPreset();
        loadedDestinationPreset.setName(channel.channelName());
        loadedDestinationPreset.setChannel(channel.channelName());
        // The ID sent back is presetID plus one; e.g. 0 is sent as 1.
        loadedDestinationPreset.setDestinationPresetID(presetID+1);
        loadedDestinationPreset.setJustinDestinationPreset(destinationPreset.toPreset());
        channel.loadedDestinationPreset(loadedDestinationPreset);
    }

}
