package com.fensabex.networkkit;

import java.util.Map;

/**
 * {@code OnCorePortValue} is a class that encodes information about a port value in onCore
 */
public class OnCorePortValue {
    // Port types

    /**
     * A value port that holds boolean data
     */
    private static final String BOOLEAN_PORT = "bool";
    /**
     * A value port that holds integer data
     */
    private static final String INT_PORT = "int_";
    /**
     * A value port that holds long integer data
     */
    private static final String LONG_PORT = "long";
    /**
     * A value port that holds index data
     */
    private static final String INDEX_PORT = "indx";
    /**
     * A value port that holds double data
     */
    private static final String DOUBLE_PORT = "doub";
    /**
     * A value port that holds string data
     */
    private static final String STRING_PORT = "str_";
    /**
     * A value port that holds array data
     */
    private static final String ARRAY_PORT = "arry";
    /**
     * A value port that holds color data
     */
    private static final String COLOR_PORT = "colr";
    /**
     * A value port that holds image data
     */
    private static final String IMAGE_PORT = "imag";
    /**
     * A value port that holds time code data
     */
    private static final String TIMECODE_PORT = "tico";
    /**
     * A value port that holds structured data
     */
    private static final String STRUCTURE_PORT = "strc";
    /**
     * A value port that holds byte array data
     */
    private static final String BYTEARRAY_PORT = "bytb";
    /**
     * A value port that holds a trigger signal
     */
    private static final String TRIGGER_PORT = "trig";

    /**
     * The id of this onCore value port
     */
    private final String id;
    /**
     * The human readble name of this onCore value port
     */
    private final String name;
    /**
     * The type of this onCore value port
     */
    private final String portValueType;
    /**
     * The value of this onCore value port
     */
    private final Object value;

    /**
     * Initialize a {@code OnCorePortValue} from properties
     * @param properties The {@code OnCorePortValue} properties
     */
    OnCorePortValue(Map properties) {
        // Each absent key falls back to "Unknown", but a key present with a null value yields
        // null, because getOrDefault substitutes only for absent keys. A non-String value throws
        // ClassCastException.
        id = (String) properties.getOrDefault("id", "Unknown");
        name = (String) properties.getOrDefault("name", "Unknown");
        portValueType = (String) properties.getOrDefault("portValueType", "Unknown");
        // The value is not cast, so it keeps whatever type the parser produced. A missing value
        // cannot be told apart from the string "Unknown".
        value = properties.getOrDefault("value", "Unknown");
    }

    /**
     * Get the ID of this onCore port value
     * @return The Id of this onCore port value
     */
    public String getId() {
        return id;
    }

    /**
     * Get the human readable name of this onCore value port
     * @return The human readable name of this onCore value port
     */
    public String getName() {
        return name;
    }

    /**
     * Get the type to this onCore value port
     * @return  The type of this onCore value port
     */
    public String getPortValueType() {
        // The type is a four-character code compared exactly and case-sensitively by the checks
        // below. "Unknown" matches none of them.
        return portValueType;
    }

    /**
     * Get the value on this onCore port
     * @return The value on this onCore port
     */
    public Object getValue() {
        // Callers must pick the cast from one of the type checks, since this returns a plain
        // Object.
        return value;
    }

    /**
     * Is this a boolean port?
     * @return Is this a boolean port?
     */
    public boolean isBooleanPort() {
        // Each type check compares from the constant side, so a null type gives false for every
        // check rather than throwing.
        return BOOLEAN_PORT.equals(getPortValueType());
    }

    /**
     * Is this a integer port?
     * @return Is this a integer port?
     */
    public boolean isIntPort() {
        return INT_PORT.equals(getPortValueType());
    }

    /**
     * Is this a long integer port?
     * @return Is this a long integer port?
     */
    public boolean isLongPort() {
        return LONG_PORT.equals(getPortValueType());
    }

    /**
     * Is this a index port?
     * @return Is this a index port?
     */
    public boolean isIndexPort() {
        return INDEX_PORT.equals(getPortValueType());
    }

    /**
     * Is this a double port?
     * @return Is this a double port?
     */
    public boolean isDoublePort() {
        return DOUBLE_PORT.equals(getPortValueType());
    }

    /**
     * Is this a string port?
     * @return Is this a string port?
     */
    public boolean isStringPort() {
        return STRING_PORT.equals(getPortValueType());
    }

    /**
     * Is this a array port?
     * @return Is this a array port?
     */
    public boolean isArrayPort() {
        return ARRAY_PORT.equals(getPortValueType());
    }

    /**
     * Is this a color port?
     * @return Is this a color port?
     */
    public boolean isColorPort() {
        return COLOR_PORT.equals(getPortValueType());
    }

    /**
     * Is this a image port?
     * @return Is this a image port?
     */
    public boolean isImagePort() {
        return IMAGE_PORT.equals(getPortValueType());
    }

    /**
     * Is this a timecode port?
     * @return Is this a timecode port?
     */
    public boolean isTimecodePort() {
        return TIMECODE_PORT.equals(getPortValueType());
    }

    /**
     * Is this a structure port?
     * @return Is this a structure port?
     */
    public boolean isStructurePort() {
        return STRUCTURE_PORT.equals(getPortValueType());
    }

    /**
     * Is this a byte array port?
     * @return is this a byte array port?
     */
    public boolean isByteArrayPort() {
        return BYTEARRAY_PORT.equals(getPortValueType());
    }

    /**
     * Is this a trigger port?
     * @return Is this a trigger port?
     */
    public boolean isTriggerPort() {
        return TRIGGER_PORT.equals(getPortValueType());
    }

    /**
     * Get the textual representation of this onCore port value
     * @return The textual representation of this onCore port value
     */
    @Override
    public String toString() {
        // The value is printed through its own toString, so array or byte values show as whatever
        // that produces.
        return "onCore Port Value " + name + " (" + portValueType + ", " + value + ")";
    }
}
