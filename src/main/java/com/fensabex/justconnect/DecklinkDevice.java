/*
 * Builds the capture URI for the decklink device type. isDevice matches the single name
 * "decklink", and defaultPrefix puts the input number into the path. url appends only a mode
 * parameter, looked up in a static format table. All members are static, and the constructor
 * throws.
 */
package com.fensabex.justconnect;

import java.util.HashMap;
import java.util.Map;

class DecklinkDevice {
    private static final Map<String, String> modes = new HashMap<>();
    private static final String NAME = "decklink";

    static {
        // Same format keys as the aja table minus the 4320p ones, with tokens that carry no
        // suffix.
        modes.put("525i29.97", "ntsc");
        modes.put("625i25", "pal");
        modes.put("1080p23.976", "1080p2398");
        modes.put("1080p24", "1080p24");
        modes.put("1080p25", "1080p25");
        modes.put("1080p29.97", "1080p2997");
        modes.put("1080p30", "1080p30");
        modes.put("1080p50", "1080p50");
        modes.put("1080p59.94", "1080p5994");
        modes.put("1080p60", "1080p60");
        modes.put("1080i25", "1080i50");
        modes.put("1080i29.97", "1080i5994");
        modes.put("1080i30", "1080i60");
        modes.put("720p50", "720p50");
        modes.put("720p59.94", "720p5994");
        modes.put("720p60", "720p60");
        modes.put("2160p23.976", "2160p2398");
        modes.put("2160p24", "2160p24");
        modes.put("2160p25", "2160p25");
        modes.put("2160p29.97", "2160p2997");
        modes.put("2160p30", "2160p30");
        modes.put("2160p50", "2160p50");
        modes.put("2160p59.94", "2160p5994");
        modes.put("2160p60", "2160p60");
    }

    private DecklinkDevice() {
        throw new IllegalStateException("Utility class");
    }

    static boolean isDevice(String device) {
        return NAME.equals(device);
    }

    static String defaultPrefix(int input) {
        return "sdi://decklink/" + input;
    }

    static String url(String format, String prefix, int input) {
        String mode = modes.getOrDefault(format, "");
        return prefix + "?mode=" + mode;
    }
}
