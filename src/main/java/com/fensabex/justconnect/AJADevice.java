/*
 * Builds the capture URI for the aja device family. isDevice recognizes seven device-type names,
 * and defaultPrefix supplies a base when none is configured. url appends query parameters, taking
 * the mode token from a static table keyed by format string. All members are static and the
 * constructor throws, so the class is reached only through these calls, as
 * DeviceFactory.getProperties does.
 */
package com.fensabex.justconnect;

import java.util.HashMap;
import java.util.Map;

class AJADevice {
    /**
     * Filled once in the static block; lookups in url fall back to an empty string for unknown
     * formats.
     */
    private static final Map<String, String> modes = new HashMap<>();
    private static final String NAME = "aja";
    /**
     * Every variant name is built from NAME, so changing NAME renames all the names that isDevice
     * and url compare against.
     */
    private static final String NAMEQUAD = NAME + "-quad";
    private static final String NAMEQUADSPLIT = NAME + "-quad-split";
    private static final String NAME12G = NAME + "-12g";
    private static final String NAMEUHDQUAD = NAME + "-uhd-quad";
    private static final String NAMEUHDQUADSPLIT = NAME + "-uhd-quad-split";
    private static final String NAMEHDMI = NAME + "-hdmi";

    static {
        // Keys are the strings url receives as format; for example "1080i25" yields the token
        // "1080i50-10".
        modes.put("525i29.97", "ntsc-10");
        modes.put("625i25", "pal-10");
        modes.put("1080p23.976", "1080p2398-10");
        modes.put("1080p24", "1080p24-10");
        modes.put("1080p25", "1080p25-10");
        modes.put("1080p29.97", "1080p2997-10");
        modes.put("1080p30", "1080p30-10");
        modes.put("1080i25", "1080i50-10");
        modes.put("1080i29.97", "1080i5994-10");
        modes.put("1080i30", "1080i60-10");
        modes.put("1080p50", "1080p50-10");
        modes.put("1080p59.94", "1080p5994-10");
        modes.put("1080p60", "1080p60-10");
        modes.put("720p50", "720p50-10");
        modes.put("720p59.94", "720p5994-10");
        modes.put("720p60", "720p60-10");
        modes.put("2160p23.976", "UHDp2398-10");
        modes.put("2160p24", "UHDp24-10");
        modes.put("2160p25", "UHDp25-10");
        modes.put("2160p29.97", "UHDp2997-10");
        modes.put("2160p30", "UHDp30-10");
        modes.put("2160p50", "UHDp50-10");
        modes.put("2160p59.94", "UHDp5994-10");
        modes.put("2160p60", "UHDp60-10");
        modes.put("4320p23.976", "UHD2p2398-10");
        modes.put("4320p24", "UHD2p24-10");
        modes.put("4320p25", "UHD2p25-10");
        modes.put("4320p29.97", "UHD2p2997-10");
        modes.put("4320p30", "UHD2p30-10");
        modes.put("4320p50", "UHD2p50-10");
        modes.put("4320p59.94", "UHD2p5994-10");
        modes.put("4320p60", "UHD2p60-10");
    }

    /**
     * Throwing, rather than only being private, also blocks instantiation through reflection.
     */
    private AJADevice() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Exact, case-sensitive match; a null device returns false because equals is called on the
     * constant.
     */
    static boolean isDevice(String device) {
        return (NAME.equals(device) ||
                NAMEQUAD.equals(device) ||
                NAMEQUADSPLIT.equals(device) ||
                NAME12G.equals(device) ||
                NAMEHDMI.equals(device) ||
                NAMEUHDQUAD.equals(device) ||
                NAMEUHDQUADSPLIT.equals(device));
    }

    static String defaultPrefix() {
        return "sdi://aja/0";
    }

    static String url(String device, String format, String prefix, int input) {
        // An unknown or null format gives an empty mode, and the URL is still built with "mode="
        // left blank.
        String mode = modes.getOrDefault(format, "");
        // input-mode is 1 only for the hdmi variant and 0 for every other aja name.
        int inputMode = NAMEHDMI.equals(device) ? 1 : 0;
        String sdiInputMode = "single-link";
        // Plain aja, -12g and -hdmi keep single-link; the two quad names select quad-link-sqd and
        // the two quad-split names quad-link-tsi.
        if (NAMEQUAD.equals(device) ||
                NAMEUHDQUAD.equals(device)) {
            sdiInputMode = "quad-link-sqd";
        } else if (NAMEQUADSPLIT.equals(device) ||
                NAMEUHDQUADSPLIT.equals(device)) {
            sdiInputMode = "quad-link-tsi";
        }
        return prefix + "?mode=" + mode + "&input-channel=" + input + "&input-mode=" + inputMode + "&audio-channels=16&sdi-input-mode=" + sdiInputMode;
    }
}
