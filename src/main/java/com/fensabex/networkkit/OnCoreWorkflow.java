package com.fensabex.networkkit;

import java.util.Map;

/**
 * {@code OnCoreWorkflow} is a class that encodes information about a workflow in onCore
 */
public class OnCoreWorkflow {
    /**
     * The id of this onCore workflow
     */
    private final String id;
    /**
     * The name of the onCore workflow
     */
    private final String name;
    /**
     * The current status (is executing) of this workflow
     */
    private final boolean status;
    /**
     * When starting this workflow should it be executed as well?
     */
    private final boolean execute;
    /**
     * Is the workflow locked from editing
     */
    private final boolean locked;

    /**
     * Create a {@code OnCoreWorkflow}
     * @param properties The {@code OnCoreWorkflow} properties
     */
    OnCoreWorkflow(Map properties) {
        // Absent id or name keys become "Unknown". A non-String value throws ClassCastException.
        id = (String) properties.getOrDefault("id", "Unknown");
        name = (String) properties.getOrDefault("name", "Unknown");
        // Absent flags default to false. Unboxing throws NullPointerException for a null value and
        // ClassCastException for a non-Boolean one.
        status = (boolean) properties.getOrDefault("status", false);
        execute = (boolean) properties.getOrDefault("execute", false);
        locked = (boolean) properties.getOrDefault("locked", false);
    }

    /**
     * Get the id of this onCore workflow
     * @return The id of this onCore workflow
     */
    public String getId() {
        return id;
    }

    /**
     * Get the name of this onCore workflow
     * @return The name of this onCore workflow
     */
    public String getName() {
        return name;
    }

    /**
     * Is this onCore workflow running?
     * @return Is this onCore workflow running?
     */
    public boolean isRunning() {
        // Running state comes from the "status" key; there is no separate running field.
        return status;
    }

    /**
     * Does onCore execute this workflow by default?
     * @return Does onCore execute this workflow by default?
     */
    public boolean isExecuteOnRun() {
        // This reports the "execute" key, read once when the object is built.
        return execute;
    }

    /**
     * Is the workflow locked from edit mode?
     * @return Is the workflow locked from edit mode?
     */
    public boolean isLocked() {
        return locked;
    }

    /**
     * Only the name is printed, so workflows sharing a name look identical even when their ids
     * differ.
     */
    @Override
    public String toString() {
        return "onCore Workflow " + name;
    }
}
