package com.fensabex.networkkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@code Properties} encode properties including arrays, dictionaries, strings, numbers, booleans, or null
 */
public class Properties {
    /**
     * The underlying properties map of this object
     */
    private Map<String, Object> map;
    /**
     * Is this a properties map that will encode null types explicitly when encoding?
     */
    private boolean serializeNulls = false;

    /**
     * Create a {@code Properties} object from an array of key/value objects where any {@code Properties} object will be encoded to {@code Map}'s and any null object will be allowed
     * @param keysAndProperties An interleaved list of keys and properties where every even object is a string key and every odd object is a supported property type (String, Number, Boolean) or null
     */
    private Properties(List<Object> keysAndProperties) {
        // Keys sit at even indexes and each value follows at the next odd index. Every pair goes
        // through put, so nested Properties become Maps. Nulls are dropped unless an earlier
        // nested Properties that serializes nulls has already switched this object's flag on.
        for (int i = 0; i < keysAndProperties.size(); i += 2)
            put((String) keysAndProperties.get(i), keysAndProperties.get(i + 1));
    }

    /**
     * Create a {@code Properties} object from an array of key/value objects
     * @param keysAndProperties An array of key/value pairs where every even object is a string key and every odd object is an object of supported property types or null
     */
    public Properties(Object... keysAndProperties) {
        // Arguments must come in key, value pairs.
        this(Arrays.asList(keysAndProperties));
    }

    /**
     * Create a {@code Properties} object from a message
     * @param message The message to parse
     * @param dataIndex The index of the data in the TME message frames
     * @param rootKey The root key that the properties are found at in the json data
     */
    public Properties(TMEMessage message, int dataIndex, String rootKey) {
        // dataIndex counts payload frames after the header, and after the UUID for requests and
        // replies, not raw frame positions.
        Map properties = JSONSerializer.mapFromJSON(message.getDataString(dataIndex));
        // With a rootKey, only the object under that key is copied, and it must be a Map. If the
        // key is absent, this object stays empty.
        if (rootKey != null)
            properties = (Map) properties.get(rootKey);
        // putAll bypasses put, so null entries from the JSON are kept even though serializeNulls
        // stays false.
        if (properties != null)
            getProperties().putAll(properties);
    }

    /**
     * Put a key/property pair into the property object
     * @param key The key to set
     * @param value The property value to associate with the key
     */
    public void put(String key, Object value) {
        if (value != null) {
            if (value instanceof Properties) {
                Properties props = (Properties) value;
                // toJSON encodes the whole tree with this object's single flag. A nested map that
                // serializes nulls therefore switches the parent on too.
                if (props.doesSerializeNulls())
                    setSerializeNulls(true);
                // The nested object's own map is stored, not a copy, so later changes to it show
                // up here.
                getProperties().put(key, props.getProperties());
            } else {
                getProperties().put(key, value);
            }
        } else if (this.serializeNulls) {
            getProperties().put(key, null);
        }
    }

    /**
     * Get the underlying properties map or create it if it doesn't exist in order to access it later
     * @return The underlying properties map
     */
    private Map<String, Object> getProperties() {
        // The map is created lazily so every accessor can rely on a non-null map.
        if (map == null) {
            map = new HashMap<>();
        }

        return map;
    }

    /**
     * Get a property or a default value if no such key exists
     * @param key The key to the property
     * @param def The default value of the property if the key does not exist
     * @return The property value or the default value
     */
    public Object get(String key, Object def) {
        Object value = getProperties().get(key);
        // A key mapped to null and a missing key both return def.
        return value != null ? value : def;
    }

    /**
     * Get a list of strings associated with this property
     * @param key The key to the property
     * @return A non null array list that might contain elements found at {@code key}
     */
    public List<String> getStringList(String key) {
        // The cast is unchecked. A stored non-List value throws ClassCastException here, while
        // wrong element types fail only when read. The default list is new and is not stored in
        // the map.
        return (List<String>) get(key, new ArrayList<String>());
    }

    /**
     * Is this properties map empty?
     * @return Is this properties map empty?
     */
    public boolean isEmpty() {
        return getProperties().isEmpty();
    }

    /**
     * Remove the key and associated property from this properties map
     * @param key The key associated with the property
     */
    public void remove(String key) {
        getProperties().remove(key);
    }

    /**
     * Encode this properties map to JSON
     * @return The string that encodes this JSON properties map
     */
    public String toJSON() {
        return JSONSerializer.objectToJSON(getProperties(), serializeNulls);
    }

    /**
     * Get the {@code Map} that this properties map represents
     * @return The {@code Map} that this properties map represents
     */
    public Map toMap() {
        // This returns the live map, so changes made by the caller alter this object.
        return getProperties();
    }

    /**
     * Does this {@code Properties} encode null when encoding to string JSON?
     * @return Does this {@code Properties} encode null when encoding to string JSON?
     */
    public boolean doesSerializeNulls() {
        return serializeNulls;
    }

    /**
     * Set whether the properties map should encode null when used to encode to string JSON
     * @param serializeNulls Should the properties map encode null when used to encode to string JSON
     */
    public void setSerializeNulls(boolean serializeNulls) {
        this.serializeNulls = serializeNulls;
    }

    /**
     * Get the textual representation of this properties map
     * @return The textual representation of this properties map
     */
    @Override
    public String toString() {
        return getProperties().toString();
    }
}
