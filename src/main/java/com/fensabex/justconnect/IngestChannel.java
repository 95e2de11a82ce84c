/*
 * Holds one channel's recording settings and state, and answers status queries by building
 * response objects for the responder methods it inherits. connect must run first: it stores the
 * JustConnect parent that every preset and naming-convention lookup goes through, creates a logger
 * if none exists, and clears encoder capture presets that don't fit the parent's frame rate.
 * update reloads the settings from a key-value map. canRecord and pathCollision both derive each
 * encoder's output paths from its destination preset, the current filename and the capture
 * preset's extension, and treat a repeated path as a conflict.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.CanRecord;
import com.fensabex.justin.RecordingStatus;
import com.fensabex.justin.RetRequestFilename;
import com.fensabex.justin.RetRequestInputURI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

abstract class IngestChannel extends IngestChannelJustInResponder {

    String uuid;
    boolean active;
    String clipLength;
    String videoMode;
    String engineIP;
    int enginePort;
    String currentNamingConvention;
    /**
     * One entry per output; connect, canRecord and pathCollision iterate over it without a null
     * check, so it must be set first.
     */
    IngestEncoder[] encoders;
    String currentMetadataSet;
    int metadataWritingOption;
    int recordingMode;
    int timecodeSource;
    int timecodeOffset;
    String lockedIdentifier;
    private String calendarUUID;
    protected int transport;
    /**
     * canRecord and currentRecordingStatus call into this directly, so it must be non-null before
     * they run.
     */
    IngestRecordingStatus recordingStatus;
    /**
     * update calls into this directly, so it must exist before update runs.
     */
    IngestPreviewSettings previewSettings;
    transient Timebase timebase;

    /**
     * IngestCapturePresets puts this first in every preset name list it sends.
     */
    static final String NO_SELECTION_STRING = "-";

    /**
     * Holds one of the SIGNAL_LOSS constants below; update overwrites it from the map.
     */
    int writingActionOnSignalLoss = SIGNAL_LOSS_CONTINUE_RECORDING;

    boolean restartAfterSignalToggle;

    transient boolean licensed;
    transient boolean licensedForX264;
    transient boolean licensedForUHD;
    transient boolean liveCutEnabled;

    String deviceType;
    int deviceIndex;
    String devicePrefix;

    String inputURI;

    String ndiName;
    boolean ndiAllowConversion;

    String srtHost;
    int srtPort;
    String srtLocalHost;
    int srtLocalPort;
    boolean srtAllowConversion;
    int srtLatency;
    String srtPassphrase;
    String srtStreamId;
    int srtConnectionMode;

    /**
     * When non-null, getCurrentFilename returns it unchanged and the naming convention is
     * bypassed.
     */
    transient String requestedFilename;

    /**
     * update overwrites both buffer values and throws NullPointerException if the map lacks either
     * key.
     */
    int fileBufferSize = 0x400000; // 4MB
    long fileBufferMaxSizeBytes = 0x40000000L; // 1GB

    int videoEncoderThreads;


    String cpuAffinityRange;
    String cpuCaptureThread;
    String cpuWriteThread;

    static final int TOA_TRANSPORT_SDI = 0;
    static final int TOA_TRANSPORT_NDI = 1;

    static final int TOA_JUST_IN_RECORDING_MODE_CRASH_RECORDING = 1;
    static final int TOA_JUST_IN_RECORDING_MODE_SCHEDULE_RECORDING = 2;

    static final int TOA_JUST_IN_DESTINATION_PRESET_CONTAINER_MAIN = 0;
    static final int TOA_JUST_IN_DESTINATION_PRESET_CONTAINER_XML = 2;
    static final int TOA_JUST_IN_DESTINATION_PRESET_CONTAINER_TYPE_SCC = 3;

    static final int TOA_JUST_IN_METADATA_WRITING_OPTION_START = 0;
    static final int TOA_JUST_IN_METADATA_WRITING_OPTION_END = 1;

    static final int SIGNAL_LOSS_STOP_RECORDING = 0;
    static final int SIGNAL_LOSS_CONTINUE_RECORDING = 1;
    static final int SIGNAL_LOSS_NEW_RECORDING = 2;
    static final int SIGNAL_LOSS_BLACK_FRAME = 3;
    static final int SIGNAL_LOSS_REPEAT_FRAME = 4;

    public boolean connect(Object parent) {
        // The cast throws ClassCastException for any other parent type; justConnect has to be
        // assigned before verifyCapturePresets, which reads the frame rate and presets through it.
        justConnect = (JustConnect) parent;
        if (logger == null) {
            logger = new JustConnectLogger(channelName());
        }
        verifyCapturePresets();
        // Always reports success.
        return true;
    }

    public void disconnect() {
        stopServer();
    }

    /**
     * Each of these getters delegates to the parent stored by connect.
     */
    IngestNamingConventions getNamingConventions() {
        return justConnect.getNamingConventions();
    }

    IngestDestinationPresets getDestinationPresets() {
        return justConnect.getDestinationPresets();
    }

    IngestCapturePresets getCapturePresets() {
        return justConnect.getCapturePresets();
    }

    IngestMetadataSets getMetadataSets() {
        return justConnect.getMetadataSets();
    }

    IngestTasks getTasks() {
        return justConnect.getTasks();
    }

    IngestMarkerPresets getMarkerPresets() {
        return justConnect.getMarkerPresets();
    }


    List<String> getDestinationPaths(String name, int container, String prefix, String relativePath) {
        IngestDestinationPreset preset = getDestinationPresets().findWithName(name);
        if (preset != null) {
            return preset.getPaths(container, prefix, relativePath);
        }
        return new ArrayList<>();
    }

    List<Integer> getDestinationFileBufferSizes(String name, int container) {
        IngestDestinationPreset preset = getDestinationPresets().findWithName(name);
        if (preset != null) {
            // Hands this channel's fileBufferSize to the preset along with the container.
            return preset.getFileBufferSizes(container, this.fileBufferSize);
        }
        return new ArrayList<>();
    }

    void sendCurrentRecordingStatus() {
        updateRecordingStatus(currentRecordingStatus());
    }

    void sendCurrentRecordingStatusWithError() {
        logger.error("Sending current recording status with error signalled");
        RecordingStatus recordingStatus = currentRecordingStatus();
        // Builds the normal status, then sets the engine recording error option to 1 before
        // sending it.
        recordingStatus.getOptions().setTOAJustInEngineRecordingError(1);
        updateRecordingStatus(recordingStatus);
    }

    RecordingStatus currentRecordingStatus() {
        return recordingStatus.toRecordingStatus(this);
    }

    void sendCurrentCanRecord() {
        CanRecord canRecord = new CanRecord();
        canRecord.setChannel(channelName());
        canRecord.setName(channelName());
        canRecord.setRec(canRecord() ? 1 : 0);
        // pathCollision repeats canRecord's duplicate scan only to name the clashing path in the
        // error text; a collision already makes canRecord false, so rec is 0.
        String collision = pathCollision();
        if (collision != null) {
            canRecord.setError("Path collision detected: collision with path " + collision);
        }
        canRecord(canRecord);
    }

    void sendCurrentInputURI() {
        // Nothing is sent while inputURI is null.
        if (inputURI != null) {
            RetRequestInputURI retRequestInputURI = new RetRequestInputURI();
            retRequestInputURI.setChannel(channelName());
            retRequestInputURI.setName(channelName());
            retRequestInputURI.setValue(inputURI);
            retRequestInputURI.setDidChange("0");
            confirmInputURI(retRequestInputURI);
        }
    }

    /**
     * Returns the first path produced twice across all encoders, or null; an encoder whose capture
     * preset name is not found adds no paths.
     */
    private String pathCollision() {
        List<String> files = new ArrayList<>();
        for(IngestEncoder encoder : encoders) {
            IngestCapturePreset capturePreset = getCapturePresets().findWithName(encoder.capturePreset);
            if (capturePreset != null) {
                for (String file : getDestinationPaths(encoder.destinationPreset, TOA_JUST_IN_DESTINATION_PRESET_CONTAINER_MAIN, "file://", getCurrentFilename(false) + "." + capturePreset.getExtensionName())) {
                    if (files.contains(file)) {
                        return file;
                    }
                    files.add(file);
                }
            }
        }
        return null;
    }

    @Override
    public Boolean canRecord() {
        List<String> files = new ArrayList<>();
        if (!recordingStatus.canRecord()) {
            return false;
        }
        if (getNamingConventions().findWithName(currentNamingConvention) == null) {
            return false;
        }
        for(IngestEncoder encoder : encoders) {
            if (encoder.capturePreset == null || encoder.destinationPreset == null) {
                return false;
            }
            IngestCapturePreset capturePreset = getCapturePresets().findWithName(encoder.capturePreset);
            if (capturePreset != null) {
                for (String file : getDestinationPaths(encoder.destinationPreset, TOA_JUST_IN_DESTINATION_PRESET_CONTAINER_MAIN, "file://", getCurrentFilename(false) + "." + capturePreset.getExtensionName())) {
                    if (files.contains(file)) {
                        return false;
                    }
                    files.add(file);
                }
            }
        }
        // Also refuses when no path results at all, e.g. when every capture preset name is unknown
        // or the destination presets yield no paths.
        return !files.isEmpty();
    }

    void sendCurrentFilename() {
        RetRequestFilename filename = new RetRequestFilename();
        filename.setChannel(channelName());
        filename.setName(channelName());
        filename.setDidChange("F");
        // Uses the interface form of the filename, whereas the path checks use
        // getCurrentFilename(false).
        filename.setValue(getCurrentFilename(true));
        confirmFilename(filename);
    }


    Timebase framerateToTimebase(int framerate) {
        switch(framerate) {
            case IngestCapturePreset.FRAMERATE_2398:
                return Timebase.timebaseForFrameRate(Timebase.FRAMERATE_2398);
            case IngestCapturePreset.FRAMERATE_24:
                return Timebase.timebaseForFrameRate(Timebase.FRAMERATE_24);
            case IngestCapturePreset.FRAMERATE_25:
                return Timebase.timebaseForFrameRate(Timebase.FRAMERATE_25);
            case IngestCapturePreset.FRAMERATE_2997:
                return Timebase.timebaseForFrameRate(Timebase.FRAMERATE_2997);
            case IngestCapturePreset.FRAMERATE_30:
                return Timebase.timebaseForFrameRate(Timebase.FRAMERATE_30);
            case IngestCapturePreset.FRAMERATE_50:
                return Timebase.timebaseForFrameRate(Timebase.FRAMERATE_50);
            case IngestCapturePreset.FRAMERATE_5994:
                return Timebase.timebaseForFrameRate(Timebase.FRAMERATE_5994);
            case IngestCapturePreset.FRAMERATE_60:
                return Timebase.timebaseForFrameRate(Timebase.FRAMERATE_60);
            // Any frame-rate code that matches no case falls back to the 25 timebase.
            default:
                return Timebase.timebaseForFrameRate(Timebase.FRAMERATE_25);
        }
    }

    boolean update(Map<String,Object> map) {
        // Values are cast directly, so a missing key read through intValue or a Boolean unbox
        // throws NullPointerException; only the NDI and SRT keys have defaults (false or 0).
        name =  (String) map.get("name");
        clipLength =  (String) map.get("clip-length");
        videoMode =  (String) map.get("video-mode");
        port =  ((Number) map.get("port")).intValue();
        host =  (String) map.get("host");
        writingActionOnSignalLoss =  ((Number) map.get("writing-action-on-signal-loss")).intValue();
        restartAfterSignalToggle =  (Boolean) map.get("restart-after-signal-toggle");
        engineIP =  (String) map.get("engine-ip");
        enginePort =  ((Number) map.get("engine-port")).intValue();
        deviceType =  (String) map.get("device-type");
        deviceIndex =  ((Number) map.get("device-index")).intValue();
        devicePrefix =  (String) map.get("device-prefix");
        inputURI =  (String) map.get("input-uri");
        ndiName =  (String) map.get("ndi-name");
        ndiAllowConversion =  (Boolean) map.getOrDefault("ndi-allow-conversion", false);
        srtAllowConversion =  (Boolean) map.getOrDefault("srt-allow-conversion", false);
        srtHost =  (String) map.get("srt-host");
        srtPort =  ((Number) map.getOrDefault("srt-port", 0)).intValue();
        srtLocalHost =  (String) map.get("srt-local-host");
        srtLocalPort =  ((Number) map.getOrDefault("srt-local-port", 0)).intValue();
        srtConnectionMode =  ((Number) map.getOrDefault("srt-connection-mode", 0)).intValue();
        srtLatency =  ((Number) map.getOrDefault("srt-latency", 0)).intValue();
        srtPassphrase =  (String) map.get("srt-passphrase");
        srtStreamId =  (String) map.get("srt-stream-id");
        fileBufferSize =  ((Number) map.get("file-buffer-size")).intValue();
        fileBufferMaxSizeBytes =  ((Number) map.get("file-buffer-max-size-bytes")).longValue();
        videoEncoderThreads =  ((Number) map.get("video-encoder-threads")).intValue();
        calendarUUID = (String) map.get("calendar-uuid");
        transport = ((Number) map.get("transport")).intValue();
        cpuAffinityRange =  (String) map.get("cpu-affinity-range");
        cpuCaptureThread =  (String) map.get("cpu-capture-thread");
        cpuWriteThread =  (String) map.get("cpu-write-thread");

        // verifyChunkDuration runs after clipLength has been replaced, so the cap applies to the
        // new value.
        previewSettings.update((Map<String,Object>) map.get("preview-settings"));
        verifyChunkDuration();
        // The active flag is returned to the caller rather than stored in the active field, and a
        // missing key throws when unboxed.
        return (Boolean) map.get("active");
    }

    String getCurrentFilename(boolean forInterface) {
        // Priority is the requested filename, then the current naming convention, then the channel
        // name when the convention is not found.
        if (requestedFilename != null) {
            return requestedFilename;
        }
        IngestNamingConventions conventions = getNamingConventions();
        IngestNamingConvention convention = conventions.findWithName(currentNamingConvention);
        return (convention != null) ? convention.filename(this, forInterface, currentMetadataSet) : channelName();
    }

    private void verifyCapturePresets() {
        for(IngestEncoder encoder : encoders) {
            IngestCapturePreset preset = getCapturePresets().findWithName(encoder.capturePreset);
            // Only presets that are found and invalid for the frame rate are cleared; names that
            // no longer resolve are kept.
            if (preset != null) {
                if (!preset.validForFramerate(justConnect.frameRate)) {
                    encoder.capturePreset = null;
                }
            }
        }
    }

    void verifyChunkDuration() {
        // Caps a four-field colon-separated clipLength whose first field is 12 or more:
        // "14:30:00:00" and "12:05:00:00" both become "12:00:00:00", while "11:59:59:24" or a
        // three-field value is left alone.
        if (clipLength != null) {
            String[] components = clipLength.split(":");
            if (components.length == 4) {
                // A non-numeric first field throws NumberFormatException here.
                if (Integer.valueOf(components[0]) >= 12) {
                    components[0] = "12";
                    components[1] = "00";
                    components[2] = "00";
                    components[3] = "00";
                    clipLength = String.join(":", Arrays.asList(components));
                }
            }
        }
    }
}
