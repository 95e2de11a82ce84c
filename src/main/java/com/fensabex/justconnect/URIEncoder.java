package com.fensabex.justconnect;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Turns "file://" + a filesystem path into a valid URI string: spaces and other characters are
 * percent-encoded, slashes are kept. For example, "file:///media/my clip.mov" gives
 * "file:///media/my%20clip.mov".
 */
final class URIEncoder {

    private static final String FILE_PREFIX = "file://";

    private URIEncoder() {
    }

    /**
     * Anything that is not "file://" followed by an absolute path is returned unchanged.
     */
    static String encode(String uri) {
        if (uri.startsWith(FILE_PREFIX)) {
            try {
                return new URI("file", "", uri.substring(FILE_PREFIX.length()), null, null).toASCIIString();
            } catch (URISyntaxException e) {
                return uri;
            }
        }
        return uri;
    }

}
