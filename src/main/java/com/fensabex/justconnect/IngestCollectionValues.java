/*
 * Holds per-channel value overrides, keyed first by channel name and then by key, so callers can
 * store a value for one channel and fall back to a supplied value when none is stored.
 */
package com.fensabex.justconnect;

import java.util.HashMap;
import java.util.Map;

class IngestCollectionValues {

    private Map<String, Map<String, String>> currentValues = new HashMap<>();

    IngestCollectionValues() {}

    /**
     * Copies each inner map, so later changes to this copy leave the source's per-channel maps
     * untouched.
     */
    IngestCollectionValues(IngestCollectionValues values) {
        for (Map.Entry<String, Map<String, String>> entry : values.currentValues.entrySet()) {
            currentValues.put(entry.getKey(), new HashMap<>(entry.getValue()));
        }
    }

    void setCurrentValue(IngestChannel channel, String key, String value) {
        Map<String, String> values = currentValues.computeIfAbsent(channel.name, k -> new HashMap<>());
        values.put(key, value);
    }

    /**
     * Returns the stored value, or the given value when the channel has no map or no entry for
     * key; a stored null is treated as absent.
     */
    String getCurrentValue(IngestChannel channel, String key, String value) {
        Map<String, String> values = currentValues.get(channel.name);
        if (values != null) {
            String channelValue = values.get(key);
            if (channelValue != null) {
                return channelValue;
            }
        }
        return value;
    }

    void removeCurrentValue(IngestChannel channel, String key) {
        Map<String, String> values = currentValues.get(channel.name);
        if (values != null) {
            values.remove(key);
        }
    }

    /**
     * Moves the whole inner map to the new name, replacing any map already under to; an unknown
     * from does nothing.
     */
    void renameChannel(String from, String to) {
        Map<String, String> values = currentValues.get(from);
        if (values != null) {
            currentValues.remove(from);
            currentValues.put(to, values);
        }
    }

}
