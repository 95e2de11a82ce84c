/*
 * An error reported by TME, holding a numeric code and a message. It builds a long message with an
 * optional timecode and drop counts, gives a short label per code, and classifies the error as a
 * file, slow-storage or overlay error from its code and message text. For file errors it can pull
 * the file path out of the message. The public constructor gives specific text only to the four
 * codes from 1000 up; every other code gets "Unknown error".
 */
package com.fensabex.justconnect;

class TMEError {

    static final int TME_ERROR_CODE_MISC = 0;
    static final int TME_ERROR_CODE_FILESINK_QUEUE_FULL = 1;
    static final int TME_ERROR_CODE_LOGO_URI_NOT_FOUND = 2;
    static final int TME_ERROR_CODE_WRITE_ERROR = 3;
    static final int TME_ERROR_CODE_DISK_FULL = 4;
    static final int TME_ERROR_CODE_DECKLINK_VIDEO_GAP = 5;
    static final int TME_ERROR_CODE_NEGOTIATION_FAILED = 6;
    static final int TME_ERROR_CODE_ENCODER_QUEUE_FULL = 7;
    static final int TME_ERROR_CODE_MUXER_QUEUE_FULL = 8;
    static final int TME_ERROR_CODE_NO_SIGNAL = 9;
    static final int TME_ERROR_CODE_DECKLINK_AUDIO_GAP = 10;
    static final int TME_ERROR_CODE_DECKLINK_VIDEO_DROPPED = 11;
    static final int TME_ERROR_CODE_DECKLINK_AUDIO_DROPPED = 12;
    static final int TME_ERROR_CODE_NDI_CONVERSION_WARNING = 13;
    static final int TME_ERROR_NO_X264_LICENSE = 1000;
    static final int TME_ERROR_STOPPED_ON_NO_SIGNAL = 1001;
    static final int TME_ERROR_CONTINUED_ON_NO_SIGNAL = 1002;
    static final int TME_ERROR_NEW_RECORDING_ON_NO_SIGNAL = 1003;

    private static final String STRING_ERROR_STOPPED_ON_NO_SIGNAL = "Signal loss - Channel stopped recording";
    private static final String STRING_ERROR_CONTINUED_ON_NO_SIGNAL = "Signal loss - Channel will continue writing black frames into the container until the signal comes back";
    private static final String STRING_ERROR_NEW_RECORDING_ON_NO_SIGNAL = "Signal loss - Channel will stop recording and start a new recording when the signal comes back";
    private static final String STRING_ERROR_NO_X264_LICENSE = "This channel is not licensed for the x264 (AVC-I & H.264) encoder";
    private static final String STRING_ERROR_UNKNOWN = "Unknown error";

    /**
     * These prefix and suffix pairs wrap a path, e.g. 'Could not open file "/data/a.mov" for
     * writing.' wraps /data/a.mov.
     */
    private static final String FILE_ERROR_PREFIX = "Could not open file \"";
    private static final String FILE_ERROR_SUFFIX = "\" for writing.";
    private static final String SLOW_STORAGE_ERROR_PREFIX = "Buffer for file ";
    private static final String SLOW_STORAGE_ERROR_SUFFIX = " is full! Check your storage.";
    private static final String RESOURCE_ERROR = "Could not write to resource";

    private String message;
    private int code;
    /**
     * The optional parts are appended by getMessage only when non-null.
     */
    private String lastKnownTimecode;
    private Integer dropped;
    private Integer totalDropped;

    private TMEError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    TMEError(int code) {
        this(code, stringForError(code));
    }

    /**
     * Ensures a final period and appends the optional parts, e.g. "Disk full" with dropped 3 gives
     * "Disk full. Dropped 3.".
     */
    String getMessage() {
        StringBuilder msg = new StringBuilder(message);
        if (!message.endsWith(".")) {
            msg.append(".");
        }
        if (lastKnownTimecode != null) {
            msg.append(" Last known timecode was ").append(lastKnownTimecode)
                    .append(".");
        }
        if (dropped != null) {
            msg.append(" Dropped ").append(dropped).append(".");
        }
        if (totalDropped != null) {
            msg.append(" Total dropped ").append(totalDropped).append(".");
        }
        return msg.toString();
    }

    String getShortMessage() {
        // Checked before the switch because overlay errors share code 0 with misc errors.
        if (isOverlayError()) {
            return "Overlay not found";
        }
        switch (getCode()) {
            case TME_ERROR_CODE_FILESINK_QUEUE_FULL:
                return "Storage too slow";
            case TME_ERROR_CODE_LOGO_URI_NOT_FOUND:
                return "Logo not found";
            case TME_ERROR_CODE_WRITE_ERROR:
                return "Write error";
            case TME_ERROR_CODE_DISK_FULL:
                return "Disk full";
            case TME_ERROR_CODE_DECKLINK_VIDEO_GAP:
                return "Decklink video gap";
            case TME_ERROR_CODE_NEGOTIATION_FAILED:
                return "Negotiation failed";
            case TME_ERROR_CODE_ENCODER_QUEUE_FULL:
                return "Encoder buffer full";
            case TME_ERROR_CODE_MUXER_QUEUE_FULL:
                return "Muxer buffer full";
            case TME_ERROR_CODE_NO_SIGNAL:
                return "No signal";
            case TME_ERROR_CODE_DECKLINK_AUDIO_GAP:
                return "Decklink audio gap";
            case TME_ERROR_CODE_DECKLINK_VIDEO_DROPPED:
                return "Frames dropped";
            case TME_ERROR_CODE_DECKLINK_AUDIO_DROPPED:
                return "Decklink audio dropped";
            case TME_ERROR_CODE_NDI_CONVERSION_WARNING:
                return "Conversion active";
            case TME_ERROR_NO_X264_LICENSE:
                return "No X264 license";
            case TME_ERROR_STOPPED_ON_NO_SIGNAL:
                return "Recording stopped";
            case TME_ERROR_CONTINUED_ON_NO_SIGNAL:
                return "Recording continued";
            case TME_ERROR_NEW_RECORDING_ON_NO_SIGNAL:
                return "Recording split";
            case TME_ERROR_CODE_MISC:
                return "Misc error";
            default:
                return STRING_ERROR_UNKNOWN;
        }
    }

    int getCode() {
        return code;
    }

    boolean isFileError() {
        if (getCode() == TME_ERROR_CODE_WRITE_ERROR) {
            // Matched against the full getMessage text, including any appended parts.
            if (getMessage().startsWith(FILE_ERROR_PREFIX)
                    && getMessage().endsWith(FILE_ERROR_SUFFIX)) {
                return true;
            } else {
                return getMessage().startsWith(RESOURCE_ERROR);
            }
        }
        return false;
    }

    boolean isSlowStorageError() {
        return getCode() == TME_ERROR_CODE_FILESINK_QUEUE_FULL;
    }

    boolean isOverlayError() {
        if (getCode() == TME_ERROR_CODE_MISC) {
            // Compared with the full getMessage text, so any appended part makes this false.
            return "Could not load overlay image.".equals(getMessage());
        }
        return false;
    }

    /**
     * Uses only the message text, not the code. Example: "Buffer for file /data/a.mov is full!
     * Check your storage." gives "/data/a.mov". Resource errors and unrecognised forms give null.
     */
    String getFileErrorPath() {
        String message = getMessage();
        if (message.startsWith(RESOURCE_ERROR)) {
            return null;
        }
        if (message.startsWith(FILE_ERROR_PREFIX)) {
            return message.substring(FILE_ERROR_PREFIX.length(),
                    message.length() - FILE_ERROR_SUFFIX.length());
        }
        if (message.startsWith(SLOW_STORAGE_ERROR_PREFIX)) {
            return message.substring(SLOW_STORAGE_ERROR_PREFIX.length(),
                    message.length() - SLOW_STORAGE_ERROR_SUFFIX.length());
        }
        return null;
    }

    @Override
    public String toString() {
        // Example: new TMEError(4) prints "Error 4 with message 'Unknown error.'".
        return "Error " + getCode() + " with message '" + getMessage() + "'";
    }

    /**
     * Only codes 1000 to 1003 have specific text here.
     */
    private static String stringForError(int code) {
        switch (code) {
            case TME_ERROR_STOPPED_ON_NO_SIGNAL:
                return STRING_ERROR_STOPPED_ON_NO_SIGNAL;
            case TME_ERROR_CONTINUED_ON_NO_SIGNAL:
                return STRING_ERROR_CONTINUED_ON_NO_SIGNAL;
            case TME_ERROR_NEW_RECORDING_ON_NO_SIGNAL:
                return STRING_ERROR_NEW_RECORDING_ON_NO_SIGNAL;
            case TME_ERROR_NO_X264_LICENSE:
                return STRING_ERROR_NO_X264_LICENSE;
            default:
                return STRING_ERROR_UNKNOWN;
        }
    }


}
