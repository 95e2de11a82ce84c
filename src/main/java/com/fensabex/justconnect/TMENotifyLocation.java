package com.fensabex.justconnect;

import java.nio.file.Path;
import java.nio.file.Paths;

//
// Decodes the relevant fields of TME system notifcation messages property
// when passing location URI data
//
class TMENotifyLocation {
    String initial;
    String current;

    TMENotifyLocation(String initialPath) {
        initial = initialPath;
    }

    /**
     * Paths.get throws on null, so call this only after current has been set.
     */
    Path currentPath() {
        return Paths.get(current);
    }
}
