/*
 * Plain data holder for a named marker with a keyboard shortcut.
 */
package com.fensabex.justconnect;

public class IngestMarker {

    String name;
    String comment;
    Shortcut shortcut;

    static class Shortcut {
        int keycode;
        int modifier;
    }

}
