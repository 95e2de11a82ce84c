/*
 * Describes the server-side input object (type "input") and turns integer timecode presets into
 * the strings the server expects. A preset goes through getTimecodeSource for the wire value and
 * through getTimecodeSourceName for display. setTimecodeSource sends the resulting pair through
 * the inherited set-properties request. Calling observeProperties without an explicit list
 * subscribes to signal, has-cc and cc only.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.Properties;

//
// Input to TME system
//
class TMEInput extends TMEObject {
    static final String SIGNAL_KEY = "signal";
    static final String HAS_CC_KEY = "has-cc";
    static final String LOGO_URI_KEY = "logo-uri";
    static final String LOGO_FRAMES_KEY = "logo-frames";
    static final String REPEAT_FRAME_ON_SIGNAL_LOSS_KEY = "repeat-frame-on-signal-loss";

    private static final String INPUT = "input";
    private static final String TIMECODE_SOURCE_KEY = "timecode-source";
    private static final String LTC_ADD_KEY = "ltc-add";
    private static final String TIMECODE_SOURCE_SDI_EMBEDDED = "embedded";
    private static final String TIMECODE_SOURCE_COMPUTER_CLOCK = "rtc";
    private static final String TIMECODE_SOURCE_LTC_OVER_AUDIO = "ltc";
    private static final String TIMECODE_SOURCE_AJA_LTC = "aja-ltc";
    private static final String CC_KEY = "cc";

    /**
     * These are the only preset numbers the mapping methods accept; any other value is treated as
     * unknown.
     */
    private static final int TOA_JUST_IN_PRESET_TIMECODE_SOURCE_COMPUTER_TIME = 0;
    private static final int TOA_JUST_IN_PRESET_TIMECODE_SOURCE_LTC_OVER_AUDIO = 3;
    private static final int TOA_JUST_IN_PRESET_TIMECODE_SOURCE_CAPTURE_CARD_LTC = 5;
    private static final int TOA_JUST_IN_PRESET_TIMECODE_SOURCE_SDI_EMBEDDED = 6;

    TMEInput(Properties properties) {
        super(INPUT, properties);
    }

    @Override
    String[] getObservableProperties() {
        return new String[] { SIGNAL_KEY, HAS_CC_KEY, CC_KEY };
    }

    /**
     * For an unknown preset nothing is sent and nothing is logged, because addTimecodeProperties
     * returns false; preset 1, for example, has no case in getTimecodeSource.
     */
    void setTimecodeSource(IngestChannelJIL channel, int preset, int offset) {
        final Properties properties = new Properties();
        if (addTimecodeProperties(properties, preset, offset)) {
            setProperties(channel, properties,
                () -> channel.logger.info("Set timecode source to " + properties.get(TIMECODE_SOURCE_KEY, "Unknown")));
        }
    }

    void setURI(IngestChannelJIL channel, String uri) {
        setProperties(channel, new Properties(URI_KEY, uri), () -> channel.logger.info("Set URI to " + uri));
    }

    /**
     * Adds both keys or neither. For preset 3 with offset 2 it puts "ltc" under timecode-source
     * and 2 under ltc-add, then returns true; an unknown preset leaves properties untouched.
     */
    static boolean addTimecodeProperties(Properties properties, int preset, int offset) {
        String source = getTimecodeSource(preset);
        if (source != null) {
            properties.put(TIMECODE_SOURCE_KEY, source);
            properties.put(LTC_ADD_KEY, offset);
            return true;
        }
        return false;
    }

    /**
     * Returns null for presets outside the four constants, and addTimecodeProperties checks for
     * that null.
     */
    private static String getTimecodeSource(int preset) {
        switch (preset) {
            case TOA_JUST_IN_PRESET_TIMECODE_SOURCE_COMPUTER_TIME:
                return TIMECODE_SOURCE_COMPUTER_CLOCK;
            case TOA_JUST_IN_PRESET_TIMECODE_SOURCE_LTC_OVER_AUDIO:
                return TIMECODE_SOURCE_LTC_OVER_AUDIO;
            case TOA_JUST_IN_PRESET_TIMECODE_SOURCE_CAPTURE_CARD_LTC:
                return TIMECODE_SOURCE_AJA_LTC;
            case TOA_JUST_IN_PRESET_TIMECODE_SOURCE_SDI_EMBEDDED:
                return TIMECODE_SOURCE_SDI_EMBEDDED;
        }
        return null;
    }

    /**
     * Uses the same four cases as getTimecodeSource, so a preset gets a display name exactly when
     * it has a wire value.
     */
    static String getTimecodeSourceName(int preset) {
        switch (preset) {
            case TOA_JUST_IN_PRESET_TIMECODE_SOURCE_COMPUTER_TIME:
                return "Computer Time";
            case TOA_JUST_IN_PRESET_TIMECODE_SOURCE_LTC_OVER_AUDIO:
                return "LTC over Audio";
            case TOA_JUST_IN_PRESET_TIMECODE_SOURCE_CAPTURE_CARD_LTC:
                return "Capture card LTC";
            case TOA_JUST_IN_PRESET_TIMECODE_SOURCE_SDI_EMBEDDED:
                return "Embedded SDI";
        }
        return "Invalid Source";
    }

    /**
     * SDI defaults to the embedded source (preset 6), while NDI defaults to the computer clock
     * (preset 0).
     */
    static int getDefaultSDITimecodeSource() {
        return TOA_JUST_IN_PRESET_TIMECODE_SOURCE_SDI_EMBEDDED;
    }

    static int getDefaultNDITimecodeSource() {
        return TOA_JUST_IN_PRESET_TIMECODE_SOURCE_COMPUTER_TIME;
    }
}
