/*
 * Stands for a server output object (type "output") and tracks the file paths it writes. setURIs
 * records the initial paths and puts the uri list into the creation properties. Location-list
 * notifications then fill each entry's current path through updateLocations, and isComplete and
 * matchFile read those current paths.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.Properties;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

//
// Encapsulates one output of TME system
//
class TMEOutput extends TMEObject {
    private static final String OUTPUT = "output";

    private List<TMENotifyLocation> locations;
    private IngestCapturePreset capturePreset;

    TMEOutput(Properties properties) {
        super(OUTPUT, properties);
    }

    @Override
    String[] getObservableProperties() {
        return new String[] { "last-chunk-duration", "location-list" };
    }

    List<TMENotifyLocation> getLocations() {
        if (locations == null) {
            locations = new ArrayList<>();
        }
        return locations;
    }

    void setURIs(IngestChannelJIL channel, List<String> uriStrings, boolean rename) {
        List<TMENotifyLocation> uris = getLocations();
        for (int i = 0; i < uriStrings.size(); i++) {
            try {
                Path path = Paths.get(new URI(uriStrings.get(i)));
                final TMENotifyLocation location = new TMENotifyLocation(path.toString());
                if (rename && i < uris.size()) {
                    uris.get(i).current = location.initial;
                } else if (!rename) {
                    uris.add(location);
                }
            } catch (URISyntaxException error) {
                channel.logger.error(error);
            }
        }
        if (!rename) {
            // This is the inherited properties field, so the list reaches the server only if it is
            // set before createIfRequired sends add-child.
            properties.put(URI_KEY, uriStrings);
        }
    }

    /**
     * Index i is matched to the notification's file-i entry. With two locations and only file-1
     * present, entry 0 keeps its current path.
     */
    void updateLocations(TMENotify notify, IngestChannelJIL channel) {
        for (int i = 0; i < getLocations().size(); i++) {
            TMENotifyLocation entry = notify.property.locationList.get("file-" + i);
            if (entry != null) {
                channel.logger.info("File output " + i + " is now " + entry.current);
                getLocations().get(i).current = entry.current;
            }
        }
    }

    boolean isComplete() {
        if (getLocations().isEmpty()) {
            return false;
        }
        for (TMENotifyLocation location: getLocations()) {
            if (location.current == null) {
                return false;
            }
        }
        return true;
    }

    boolean matchFile(String filePath) {
        for (TMENotifyLocation location: getLocations()) {
                if (filePath.equals(location.current)) {
                    return true;
                }
        }
        return false;
    }

    IngestCapturePreset getCapturePreset() {
        return capturePreset;
    }

    void setCapturePreset(IngestCapturePreset capturePreset) {
        this.capturePreset = capturePreset;
    }

    /**
     * The local properties shadows the inherited field, so the markers are sent without being kept
     * on the object.
     */
    void setMarkers(IngestChannelJIL channel, TMEMarkers markers) {
        Properties properties = new Properties();
        properties.put("xmp-markers", markers);
        setProperties(channel, properties, () -> channel.logger.info("Did set markers"));
    }
}
