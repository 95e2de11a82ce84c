/*
 * Tracks, by name, which capture and destination preset an encoder uses, and keeps those names
 * current when presets are renamed or removed. Each method returns true only when the stored name
 * matched and was changed, and a null name never matches.
 */
package com.fensabex.justconnect;

class IngestEncoder {

    String destinationPreset;
    String capturePreset;

    boolean renamedCapturePreset(IngestCapturePreset preset, String oldName) {
        // Matching uses oldName, because the preset object already carries its new name.
        if (capturePreset != null && capturePreset.equals(oldName)) {
            capturePreset = preset.getName();
            return true;
        }
        return false;
    }

    boolean removedCapturePreset(IngestCapturePreset preset) {
        if (capturePreset != null && capturePreset.equals(preset.getName())) {
            capturePreset = null;
            return true;
        }
        return false;
    }

    boolean renamedDestinationPreset(IngestDestinationPreset preset, String oldName) {
        if (destinationPreset != null && destinationPreset.equals(oldName)) {
            destinationPreset = preset.getName();
            return true;
        }
        return false;
    }

    boolean removedDestinationPreset(IngestDestinationPreset preset) {
        if (destinationPreset != null && destinationPreset.equals(preset.getName())) {
            destinationPreset = null;
            return true;
        }
        return false;
    }

}
