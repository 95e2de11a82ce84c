package com.fensabex.networkkit;

import java.util.Map;

/**
 * {@code OnCorePort} is a class that encodes information about a input/output port in an onCore project
 */
public class OnCorePort extends OnCorePortValue {
    /**
     * An input port
     */
    private static final String INPUT_PORT = "input";
    /**
     * An output port
     */
    private static final String OUTPUT_PORT = "output";

    /**
     * The type of port this is
     */
    private final String portType;
    /**
     * The documentation about this port
     */
    private final String portDoc;

    /**
     * Initialize a {@code OnCorePort} from properties
     * @param properties The {@code OnCorePort properties}
     */
    OnCorePort(Map properties) {
        // The superclass reads id, name, portValueType and value from the same map, so this
        // constructor adds only the two port-level keys.
        super(properties);

        // A missing key falls back to "Unknown", which matches neither port direction, so
        // isInputPort and isOutputPort both return false.
        portType = (String) properties.getOrDefault("portType", "Unknown");
        portDoc = (String) properties.getOrDefault("portDoc", "Unknown");
    }

    /**
     * Get the type of port this is
     * @return The type of port this is
     */
    public String getPortType() {
        return portType;
    }

    /**
     * Get the documentation about this port
     * @return The documentation about this port
     */
    public String getPortDoc() {
        return portDoc;
    }

    /**
     * Is this an input port?
     * @return Is this an input port?
     */
    public boolean isInputPort() {
        // Comparing from the constant side returns false instead of throwing when portType is
        // null.
        return INPUT_PORT.equals(getPortType());
    }

    /**
     * Is this an output port?
     * @return Is this an output port?
     */
    public boolean isOutputPort() {
        return OUTPUT_PORT.equals(getPortType());
    }

    /**
     * Get the description of this port
     * @return The description of this port
     */
    @Override
    public String toString() {
        return "onCore Port " + getName() + " (" + portType + ", " + getPortValueType() + ", " + getValue() + ")";
    }
}
