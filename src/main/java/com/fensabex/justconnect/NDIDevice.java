/*
 * Helpers for NDI sources. They recognise the device name "ndi", build a source URL whose query
 * carries the NDI name, and map a channel's video mode to the "virtual-mode" property along with
 * its conversion flag.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.Properties;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

class NDIDevice {

    /**
     * Keys are mode labels with dotted rates, and values drop the dot, e.g. "1080p59.94" becomes
     * "1080p5994"; unlisted modes become "auto".
     */
    private static final Map<String, String> virtualModes = new HashMap<>();

    private static final String NAME = "ndi";

    static {
        virtualModes.put("1080p23.976", "1080p2398");
        virtualModes.put("1080p24", "1080p24");
        virtualModes.put("1080p25", "1080p25");
        virtualModes.put("1080p29.97", "1080p2997");
        virtualModes.put("1080p30", "1080p30");
        virtualModes.put("1080i25", "1080i25");
        virtualModes.put("1080i29.97", "1080i2997");
        virtualModes.put("1080i30", "1080i30");
        virtualModes.put("1080p50", "1080p50");
        virtualModes.put("1080p59.94", "1080p5994");
        virtualModes.put("1080p60", "1080p60");
        virtualModes.put("720p23.976", "720p2398");
        virtualModes.put("720p24", "720p24");
        virtualModes.put("720p25", "720p25");
        virtualModes.put("720p29.97", "720p2997");
        virtualModes.put("720p30", "720p30");
        virtualModes.put("720p50", "720p50");
        virtualModes.put("720p59.94", "720p5994");
        virtualModes.put("720p60", "720p60");
    }

    private NDIDevice() {
        throw new IllegalStateException("Utility class");
    }

    static boolean isDevice(String device) {
        return NAME.equals(device);
    }

    static String defaultPrefix() {
        return "ndi://";
    }

    /**
     * The multi-argument URI constructor quotes characters not allowed in a query, and getRawQuery
     * returns that encoded form, so a space in the name comes out as %20. On a null name or any
     * exception, the bare prefix is returned.
     */
    static String url(String name, String prefix) {
        if (name != null) {
            try {
                URI first = new URI(prefix, null, null, "ndi-name=" + name, null);
                return prefix + "?" + first.getRawQuery();

            } catch (Exception e) {
                JustConnectLogger.logError(e);
            }
        }
        return prefix;
    }

    static void addProperties(Properties props, IngestChannelJIL channel) {
        props.put("virtual-mode", virtualModes.getOrDefault(channel.videoMode, "auto"));
        props.put("convert", channel.ndiAllowConversion);
    }
}
