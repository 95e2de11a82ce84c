/*
 * Helpers for SRT endpoints. They recognise the device name "srt" and build a URL of address:port
 * with a query of latency, mode and optional passphrase, stream id and local binding. They also
 * map a channel's video mode to the "virtual-mode" property along with its conversion flag.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.Properties;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

class SRTDevice {

    /**
     * int modes autobox to Integer keys, so lookups match 0, 1 and 2; any other mode becomes
     * "caller".
     */
    private static final Map<Number, String> modes = new HashMap<>();
    private static final Map<String, String> virtualModes = new HashMap<>();
    private static final String NAME = "srt";

    static {
        modes.put(0, "caller");
        modes.put(1, "listener");
        modes.put(2, "rendez-vous");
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

    private SRTDevice() {
        throw new IllegalStateException("Utility class");
    }

    static boolean isDevice(String device) {
        return NAME.equals(device);
    }

    static String defaultPrefix() {
        return "srt://";
    }

    /**
     * localPort is only added together with localAddress. Example: latency 120 and mode 1 with the
     * optional arguments null give the query "latency=120&mode=listener". The result is then
     * prefix + address:port + "?" + the encoded query. With a null address or any exception, only
     * the prefix is returned.
     */
    static String url(String address, int port, String localAddress, int localPort,
            int mode, int latency, String passphrase, String streamID, String prefix) {

        if (address != null) {
            try {
                String query = "latency=" + latency
                     + "&mode=" + modes.getOrDefault(mode, "caller");
                if (passphrase != null) {
                    query += "&passphrase=" + passphrase;
                }
                if (streamID != null) {
                    query += "&streamid=" + streamID;
                }
                if (localAddress != null) {
                    query += "&localaddress=" + localAddress + "&localport=" + localPort;
                }
                URI first = new URI(prefix, address + ":" + port, null, query, null);
                return prefix + address + ":" + port + "?" + first.getRawQuery();

            } catch (Exception e) {
                JustConnectLogger.logError(e);
            }
        }
        return prefix;
    }

    static void addProperties(Properties props, IngestChannelJIL channel) {
        props.put("virtual-mode", virtualModes.getOrDefault(channel.videoMode, "auto"));
        props.put("convert", channel.srtAllowConversion);
    }
}
