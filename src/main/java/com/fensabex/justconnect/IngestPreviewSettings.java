/*
 * Holds preview stream settings, replaced from a map, and turns them into the properties for a
 * channel's preview output.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.Properties;

import java.util.Map;

class IngestPreviewSettings {
    private int width = 640;
    private int height = 360;
    private int frameRate = 0; // 0 means match recording framerate
    private double quality = 0.5;

    /**
     * All four keys must be present and numeric; a missing key makes the unboxing call throw
     * NullPointerException.
     */
    void update(Map<?, ?> map) {
        width = ((Number) map.get("width")).intValue();
        height = ((Number) map.get("height")).intValue();
        frameRate = ((Number) map.get("frame-rate")).intValue();
        quality = ((Number) map.get("quality")).doubleValue();
    }

    Properties getProperties(IngestChannelJIL channel) {
        String previewRate;
        // A channel rate above FRAMERATE_30 is clamped to it, while a fixed rate of 15 gives
        // "15/1".
        if (frameRate == 0) {
            // Match recording framerate (max 3000 for preview)
            short channelRate = (short) channel.justConnect.frameRate;
            if (channelRate > IngestCapturePreset.FRAMERATE_30) {
                channelRate = IngestCapturePreset.FRAMERATE_30;
            }
            previewRate =
                IngestCapturePreset.framerateToFraction(channelRate);
        } else {
            previewRate = frameRate + "/1";
        }
        // quality 0.5 becomes jpeg-quality 50.
        return new Properties(
            "video-width",
            width,
            "video-height",
            height,
            "zmq-max-framerate",
            previewRate,
            "zmq-audio-matrix",
            0,
            "source",
            channel.input.childID,
            "jpeg-quality",
            Math.round((quality * 100)),
            "uri",
            new String[] { channel.previewStreamPath(false) }
        );
    }
}
