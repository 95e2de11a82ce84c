package com.fensabex.networkkit;

import java.util.Map;

/**
 * {@code OnCoreProject} is a class that encodes information about a project in onCore
 */
public class OnCoreProject {
    /**
     * The name of the onCore project
     */
    private final String name;
    /**
     * The current file on disk the onCore project lives at
     */
    private final String file;
    /**
     * The status of this project
     */
    private final boolean status;

    /**
     * Create a {@code OnCoreProject}
     * @param properties The {@code OnCoreProject} properties
     */
    OnCoreProject(Map properties) {
        // Missing name or file keys become "Unknown". A non-String value throws
        // ClassCastException.
        name = (String) properties.getOrDefault("name", "Unknown");
        file = (String) properties.getOrDefault("file", "Unknown");
        // The cast unboxes to Boolean. An absent key gives false, a key mapped to null throws
        // NullPointerException, and a non-Boolean value throws ClassCastException.
        status = (boolean) properties.getOrDefault("status", false);
    }

    /**
     * Get the name of the onCore project
     * @return The name of the onCore project
     */
    public String getName() {
        return name;
    }

    /**
     * Get the file on disk the onCore project lives at
     * @return The file on disk the onCore project lives at
     */
    public String getFile() {
        return file;
    }

    /**
     * Get the status of this onCore project
     * @return The status of this onCore project
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * Get the textual representation of this onCore project
     * @return The textual representation of this onCore project
     */
    @Override
    public String toString() {
        // Only the name is printed, so two projects with the same name look identical.
        return "onCore Project " + name;
    }
}
