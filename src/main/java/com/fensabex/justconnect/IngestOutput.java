/*
 * Drives one recording on a channel, from creating its output container through start, chunk ends
 * and stop, and keeps the timecodes, metadata and caption file that belong to it. The constructors
 * fix the file name and an optional start timecode. create() builds one file output per usable
 * encoder and sets the container's recording property once its start is complete. Asynchronous
 * notifications then move status from PENDING to RECORDING, run start and stop tasks, and write
 * XML metadata and SCC captions per chunk. Teardown goes through removeFileOutputs, which finally
 * hands the recording back to the channel.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.Marker;
import com.fensabex.justin.RecordingStatus;
import com.fensabex.justin.RequestRecordingWithMetadata;
import com.fensabex.networkkit.Properties;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

class IngestOutput {
    /**
     * Status codes held in status; a new instance starts at PENDING because an int field defaults
     * to 0.
     */
    static final int PENDING = 0;
    static final int RECORDING = 1;
    private static final int STOPPING = 2;
    static final int STOPONTIMECODE = 3;
    private static final int RECORDED = 4;

    private TMEOutputContainer outputContainer;
    private IngestChannelJIL channel;
    private IngestChannelMetadata channelMetadata;
    // metadata snapshot taken at 'stop'
    private Map<String, IngestCollectionValues> metadata;
    private int status;
    private boolean hasLocations;
    /**
     * Reported to clients through the recording-error option in setRecordingStatus. It is set on a
     * missing overlay or when an encoder's preset is refused for licensing.
     */
    private boolean recordingError;
    private boolean cancelled;
    private boolean signalLost;
    /**
     * Guards recordingStartStop so the start-phase work runs at most once per recording.
     */
    private boolean executedTasksOnStart;
    /**
     * Child ID of the output container, filled in once the container is created; log lines show
     * null before that.
     */
    private String uid;
    // caption file written next to the recorded asset
    private IngestSCCFile sccFile;
    /**
     * When non-null, stop waits for this timecode instead of stopping at once, and removeOutput is
     * told that one was set.
     */
    private IngestTimecode stopTimecode;
    private IngestTimecode startTimecode;
    /**
     * First recorded timecode as hours, minutes, seconds and frames; only a four-element array is
     * treated as valid.
     */
    private int[] recordingStart;
    /**
     * Non-null only for scheduled recordings, which also keeps clip-length chunking off in
     * propertiesWithCapturePreset.
     */
    private String scheduleEventUID;
    private String filename;

    /**
     * Takes the file name from the channel's current naming and stamps the metadata with the
     * timecode source and the current local time. The other constructors run this first and may
     * then replace the name or the start timecode.
     */
    IngestOutput(IngestChannelJIL channel) {
        this.channel = channel;
        channelMetadata = new IngestChannelMetadata();
        filename = channel.getCurrentFilename(false);
        channelMetadata.setTimecodeSource(channel.timecodeSource);
        channelMetadata.setCustomDate(
            channel.getMetadataSets(),
            channel.currentMetadataSet,
            LocalDateTime.now(),
            channel
        );
    }

    IngestOutput(
        IngestChannelJIL channel,
        RequestRecordingWithMetadata requestRecordingWithMetadata
    ) {
        this(channel);
        // A nonzero active flag in the request turns on the alternative start timecode at the
        // given frame count; zero leaves startTimecode null.
        setStartTimecode(
            requestRecordingWithMetadata.getMetadata().getTOAJustInEngineAlternativeStartTimecodeActive() != 0,
            requestRecordingWithMetadata.getMetadata().getTOAJustInEngineAlternativeStartTimecodeFrames()
        );
    }

    IngestOutput(IngestChannelJIL channel, IngestScheduleEvent scheduleEvent) {
        this(channel);
        // The event's title replaces the channel-derived file name, and its start date becomes the
        // start timecode.
        setScheduleEvent(scheduleEvent);
        setStartTimecode(scheduleEvent);
    }

    void setScheduleEvent(IngestScheduleEvent scheduleEvent) {
        // A null event leaves the event UID and the file name unchanged.
        if (scheduleEvent != null) {
            scheduleEventUID = scheduleEvent.getUuid();
            filename = scheduleEvent.getTitle();
        }
    }

    /**
     * Everything after container creation runs in the callback, and only when that callback
     * receives true.
     */
    void create(TMEOutputContainer output) {
        outputContainer = output;
        outputContainer.createIfRequired(
            channel,
            created -> {
                if (created) {
                    uid = outputContainer.childID;
                    createFileOutputs(channel.encoders);
                    // Empty when every encoder was skipped: no matching capture preset, no
                    // destination paths, or a preset refused for licensing.
                    if (outputContainer.getOutputs().isEmpty()) {
                        // configuration error
                        channel.stopRecording(this);
                    } else {
                        outputContainer.observeProperties(channel, () -> {});
                        // Recording itself is switched on later, from the file outputs' creation
                        // callbacks.
                        sendFileOutputs();
                    }
                }
            }
        );
    }

    void setStopTimecode(boolean stopTimecode, int stopTimecodeFrames) {
        if (stopTimecode) {
            // One frame is added to the requested stop point; a request for frame 1000 builds the
            // timecode at frame 1001.
            this.stopTimecode = new IngestTimecode(
                stopTimecodeFrames + 1,
                channel.timebase
            ); // catch end of timecode
            channel.logger.info(
                "Stop recording at " + this.stopTimecode.getTimecode()
            );
        } else {
            this.stopTimecode = null;
            channel.logger.info("Stop recording");
        }
    }

    void setStopTimecode(IngestScheduleEvent scheduleEvent) {
        // Date-based stop point taken from the event's end date, with no extra frame added.
        stopTimecode = new IngestTimecode(
            scheduleEvent.getEndDate(),
            channel.timebase
        );
        channel.logger.info(
            "Stop scheduled recording at " + stopTimecode.getTimecode()
        );
    }

    void updateStopTimecode() {
        // Pushes the current stop timecode to the container; a null value is passed on unchanged.
        outputContainer.stopOnTimecode(channel, stopTimecode);
    }

    private void setStartTimecode(boolean startTimecode, int startTimecodeFrames) {
        // A false flag clears any start timecode; cancel uses this for a pending recording.
        if (startTimecode) {
            this.startTimecode = new IngestTimecode(
                startTimecodeFrames,
                channel.timebase
            );
            channel.logger.info(
                "Start recording at " + this.startTimecode.getTimecode()
            );
        } else {
            this.startTimecode = null;
        }
    }

    void setStartTimecode(IngestScheduleEvent scheduleEvent) {
        startTimecode = new IngestTimecode(
            scheduleEvent.getStartDate(),
            channel.timebase
        );
        channel.logger.info(
            "Start scheduled recording at " + startTimecode.getTimecode()
        );
    }

    void updateStartTimecode() {
        outputContainer.setStartTimecode(channel, this);
    }

    /**
     * A recording that never started just tears down its outputs. Otherwise the metadata snapshot
     * is taken here so end-of-recording XML reflects the values at stop time. The container is
     * then told to stop either now (null timecode) or at stopTimecode.
     */
    void stop() {
        if (status == PENDING) {
            removeFileOutputs();
        } else {
            status = stopTimecode != null ? STOPONTIMECODE : STOPPING;
            metadata = channel.getMetadataSets().snapshotCurrentValues();
            outputContainer.stopOnTimecode(channel, stopTimecode);
            // Only the deferred stop keeps the recording reported as running, so clients get a
            // fresh status that carries the stop timecode.
            if (status == STOPONTIMECODE) {
                channel.sendCurrentRecordingStatusWhenRecording();
            }
        }
    }

    void cancelStopOnTimecode() {
        // stopTime is true only when a stop timecode exists and its seconds-since-epoch value is
        // positive. The container receives this flag, and the status goes back to RECORDING
        // whatever it was before.
        boolean stopTime =
            stopTimecode != null && stopTimecode.secondsSinceEpoch() > 0.0;
        stopTimecode = null;
        status = RECORDING;
        outputContainer.cancelStopOnTimecode(channel, stopTime);
        // cancel and cancelAndStop set cancelled first, so the status send and log are skipped on
        // those paths.
        if (!cancelled) {
            channel.sendCurrentRecordingStatusWhenRecording();
            channel.logger.info("Cancel stop on timecode");
        }
    }

    boolean isCancelled() {
        return cancelled;
    }

    /**
     * Marks the recording cancelled: a pending one loses its start timecode, and a deferred stop
     * is withdrawn. Neither step stops the outputs by itself.
     */
    void cancel() {
        cancelled = true;
        if (getStatus() == PENDING) {
            setStartTimecode(false, 0);
        }
        if (getStatus() == STOPONTIMECODE) {
            cancelStopOnTimecode();
        }
    }

    /**
     * Order matters: cancelled is set before cancelStopOnTimecode so no status is sent, and any
     * deferred stop is withdrawn before the channel is asked to stop.
     */
    private void cancelAndStop(String reason) {
        log(reason);
        cancelled = true;
        if (stopTimecode != null) {
            cancelStopOnTimecode();
        }
        channel.stopRecording(this);
    }

    boolean isActive() {
        switch (status) {
            case PENDING:
            case RECORDING:
            case STOPONTIMECODE:
                return true;
            default: // STOPPING,RECORDED
                return false;
        }
    }

    void heartbeat() {
        // Diagnostics run only in RECORDING, not while a stop timecode is pending.
        if (status == RECORDING) {
            channel.diagnostics.task(
                channel,
                outputContainer.getOutputs()
            );
        }
    }

    void handleFileOutputError(TMEError error) {
        String path = error.getFileErrorPath();
        // An error without a path stops the whole recording at once. With a path, the container
        // records the failed file, and the recording stops only when writeErrorOnFile returns
        // true.
        if (path == null) {
            // generic write error
            cancelAndStop("stopping recording due to a generic file write error.");
        } else {
            if (outputContainer.writeErrorOnFile(path)) {
                cancelAndStop(
                    "stopping recording due to a file write error, no other outputs active."
                );
            }
        }
    }

    void handleSlowStorageError(TMEError error) {
        String path = error.getFileErrorPath();
        // Unlike file write errors, a slow-storage error without a path is ignored.
        if (path != null && outputContainer.slowStorageOnFile(channel, path)) {
            cancelAndStop(
                "stopping recording due to slow storage, no other outputs active."
            );
        }
    }

    /**
     * Only flags the error for the next status report; the recording continues.
     */
    void handleOverlayError() {
        channel.logger.error("Signalling error due to missing overlay.");
        setRecordingError(true);
    }

    void setRecordingError(boolean recordingError) {
        this.recordingError = recordingError;
    }

    boolean isRecordingError() {
        return recordingError;
    }

    int getStatus() {
        return status;
    }

    IngestTimecode getStartTimecode() {
        return startTimecode;
    }

    String getScheduleEventUID() {
        return scheduleEventUID;
    }

    /**
     * Fills this recording's part of a status built elsewhere. Each timecode option is 1 with its
     * frame count when that timecode is set, and 0 and 0 otherwise. The start time fields are
     * written only after a valid four-part first timecode: {10, 0, 5, 12} sets 10:00:05 frame 12
     * plus its total frame count. rec is 1 while recording or while waiting on a stop timecode.
     */
    void setRecordingStatus(RecordingStatus recordingStatus) {
        RecordingStatus.Options options =
            recordingStatus.getOptions();
        options.setTOAJustInEngineAlternativeStopTimecodeActive(
            stopTimecode != null
                ? 1
                : 0
        );
        options.setTOAJustInEngineAlternativeStopTimecodeFrames(
            stopTimecode != null
                ? stopTimecode.getFrames()
                : 0
        );
        options.setTOAJustInEngineAlternativeStartTimecodeActive(
            startTimecode != null
                ? 1
                : 0
        );
        options.setTOAJustInEngineAlternativeStartTimecodeFrames(
            startTimecode != null
                ? startTimecode.getFrames()
                : 0
        );
        options.setTOAJustInEngineRecordingError(
            isRecordingError()
                ? 1
                : 0
        );
        if (recordingStart != null && recordingStart.length == 4) {
            recordingStatus.setHours(recordingStart[0]);
            recordingStatus.setMinutes(recordingStart[1]);
            recordingStatus.setSeconds(recordingStart[2]);
            recordingStatus.setFrames(recordingStart[3]);
            options.setTOAJustInEngineStartTimecodeFrames(
                recordingStartFrames()
            );
        }
        recordingStatus.setRec(
            status == RECORDING || status == STOPONTIMECODE
                ? 1
                : 0
        );
    }

    /**
     * Returns false for a notification not meant for this container. Otherwise it stores the
     * locations, may run the start-phase work, and makes caption destinations computable, because
     * they need hasLocations.
     */
    boolean notifyLocations(TMENotify notify) {
        if (outputContainer.isNotification(notify)) {
            hasLocations = true;
            outputContainer.updateLocations(notify, channel);
            recordingStartStop(true, 0);
            updateCaptionDestinations();
            log("got file locations");
            return true;
        }
        return false;
    }

    void notifyStatus(TMENotify notify) {
        if (outputContainer.isNotification(notify)) {
            // Only a true recording status moves PENDING to RECORDING. Start work then runs after
            // completeOutputs, and whichever of this path and notifyLocations comes first passes
            // the once-only guard.
            if (notify.property.recordingStatus && status == PENDING) {
                log("did start recording");
                status = RECORDING;
                channel.setRecording(this);
                outputContainer.completeOutputs(
                    channel,
                    () -> {
                        log("outputs are complete");
                        recordingStartStop(true, 0);
                    }
                );
            } else if (
                !notify.property.recordingStatus && status != RECORDED
            ) {
                log("did stop, will stop outputs");
                removeFileOutputs();
            }
        }
    }

    /**
     * Fires at the end of each chunk and at the final stop. The chunk length in frames is stored
     * in the metadata, then stop tasks, XML and captions run for the chunk just closed.
     */
    void notifyDuration(TMENotify notify) {
        if (outputContainer.notifyDuration(notify)) {
            int frames = notify.property.lastChunkDuration.getFrames(
                channel.timebase
            );
            String duration = channelMetadata.setDuration(
                frames,
                channel.timebase
            );
            recordingStartStop(false, frames);
            if (status == STOPPING || status == STOPONTIMECODE) {
                log("completed with duration " + duration);
            } else {
                log("chunked/split with duration " + duration);
            }
        }
    }

    void notifyFirstTimecode(TMENotify notify) {
        if (outputContainer.isNotification(notify)) {
            // Stores either the notified first timecode or, when set, the start timecode as four
            // components. They are converted to frames for the metadata and any existing caption
            // file, and a status is sent because sendStatusWhenRecording can now be true.
            if (startTimecode == null) {
                recordingStart =
                    notify.property.firstTimecode.getComponents(
                        channel.timebase
                    );
            } else {
                // override timecode frames when start timecode is active
                recordingStart = startTimecode.getComponents(channel.timebase);
                channel.logger.info(
                    "Ignoring first timecode " +
                        notify.property.firstTimecode.getTimecode(
                            channel.timebase
                        ) +
                        ", using start timecode instead"
                );
            }
            int timecode = channel.timebase.smpteToFrames(recordingStart);
            channelMetadata.setFirstTimecode(timecode, channel.timebase);
            updateCaptions(timecode);
            channel.sendCurrentRecordingStatusWhenRecording();
            // The log shows the notified timecode even when the start timecode overrode it.
            log(
                "got first timecode " +
                    notify.property.firstTimecode.getTimecode(channel.timebase)
            );
        }
    }

    void notifyCaptions(TMENotify notify) {
        // Caption data is kept only while recording or waiting on a stop timecode. The caption
        // file is created on the first data and starts at recordingStartFrames, which is 0 if no
        // first timecode has arrived yet.
        if (status == RECORDING || status == STOPONTIMECODE) {
            if (sccFile == null) {
                sccFile = new IngestSCCFile();
                updateCaptions(recordingStartFrames());
            }
            sccFile.writeCaptions(notify.property.cc.getData());
        }
    }

    void split() {
        outputContainer.split(channel);
    }

    Path primaryPath() {
        return outputContainer.primaryPath();
    }

    /**
     * True only once a running recording has a valid first timecode, so a status is never sent
     * without its start time.
     */
    boolean sendStatusWhenRecording() {
        return (status == RECORDING || status == STOPONTIMECODE) &&
        recordingStart != null &&
        recordingStart.length == 4;
    }

    void signalWasLost() {
        signalLost = true;
    }

    boolean wasSignalLost() {
        return signalLost;
    }

    void setMarkers(List<Marker> marker) {
        // Markers are converted with the channel timebase before the container receives them.
        TMEMarkers markers = new TMEMarkers(marker, channel.timebase);
        outputContainer.setMarkers(channel, markers);
    }

    private void log(String log) {
        channel.logger.info("File output container " + uid + " " + log);
    }

    /**
     * Builds one output per encoder whose capture preset is found by name; an encoder with no
     * matching preset or no destination paths is skipped silently. Each path is a file URI for the
     * file name plus the preset's extension: name Clip and extension mov give Clip.mov under each
     * main destination.
     */
    private void createFileOutputs(IngestEncoder[] encoders) {
        for (IngestEncoder encoder : encoders) {
            IngestCapturePreset capturePreset =
                channel
                    .getCapturePresets()
                    .findWithName(encoder.capturePreset);
            if (capturePreset != null) {
                List<String> paths =
                    channel.getDestinationPaths(
                        encoder.destinationPreset,
                        IngestChannel.TOA_JUST_IN_DESTINATION_PRESET_CONTAINER_MAIN,
                        "file://",
                        filename + "." + capturePreset.getExtensionName()
                    );
                if (!paths.isEmpty()) {
                    for (int i = 0; i < paths.size(); i++) {
                        // Paths are URI-encoded in place before the output receives them.
                        paths.set(i, URIEncoder.encode(paths.get(i)));
                    }
                    Properties properties =
                        propertiesWithCapturePreset(capturePreset);
                    // Null means the license refuses x264. The error is raised and reported, this
                    // encoder is skipped, and the remaining encoders continue.
                    if (properties == null) {
                        setRecordingError(true);
                        channel.diagnostics.throwError(
                            new TMEError(TMEError.TME_ERROR_NO_X264_LICENSE),
                            channel
                        );
                        channel.sendCurrentRecordingStatus();
                    } else {
                        properties.put(
                            "buffer-size",
                            channel.getDestinationFileBufferSizes(
                                encoder.destinationPreset,
                                IngestChannel.TOA_JUST_IN_DESTINATION_PRESET_CONTAINER_MAIN
                            )
                        );
                        properties.put(
                            "max-size-bytes",
                            channel.fileBufferMaxSizeBytes
                        );
                        properties.put("max-size-time", 0);
                        properties.put(
                            "video-encoder-threads",
                            channel.videoEncoderThreads
                        );
                        // The result of findWithName is dereferenced directly, so the current
                        // naming convention has to exist.
                        properties.put(
                            "filename-separator",
                            channel
                                .getNamingConventions()
                                .findWithName(channel.currentNamingConvention)
                                .getSanitizedSeparatorString()
                        );
                        // A null or empty setting leaves the write core unset. Otherwise it has to
                        // be a decimal integer, since Integer.parseInt throws
                        // NumberFormatException on anything else.
                        if (
                            channel.cpuWriteThread != null &&
                            channel.cpuWriteThread.length() > 0
                        ) {
                            properties.put(
                                "write-cpu-core",
                                Integer.parseInt(channel.cpuWriteThread)
                            );
                        }
                        outputContainer.addOutput(
                            channel,
                            properties,
                            paths,
                            capturePreset
                        );
                    }
                }
            }
        }
    }

    /**
     * Creates each file output. In every creation callback where the container reports
     * startComplete, the container's recording property is set to true.
     */
    private void sendFileOutputs() {
        for (TMEOutput fileOutput : outputContainer.getOutputs()) {
            fileOutput.createIfRequired(
                channel,
                created -> {
                    if (created) {
                        fileOutput.observeProperties(channel, () -> {});
                        if (outputContainer.startComplete()) {
                            outputContainer.setProperties(
                                channel,
                                new Properties(TMEObject.RECORDING_KEY, true),
                                () -> {}
                            );
                        }
                    }
                }
            );
        }
    }

    private void removeFileOutputs() {
        // Status becomes RECORDED before the asynchronous teardown, so isActive turns false at
        // once and a later stop notification cannot start a second teardown. After removal the
        // channel is told whether a stop timecode was set.
        status = RECORDED;
        outputContainer.stopOutputs(
            channel,
            () -> {
                log("did stop outputs");
                outputContainer.remove(
                    channel,
                    () -> {
                        channel.removeOutput(this, stopTimecode != null);
                    }
                );
            }
        );
    }

    private Properties propertiesWithCapturePreset(
        IngestCapturePreset capturePreset
    ) {
        // Returns null only when the preset uses x264 on a licensed channel that lacks the x264
        // license; an unlicensed channel passes. Unscheduled recordings get the channel's clip
        // length as chunk size.
        Properties properties = capturePreset.getProperties();
        String encoderType = (String) properties.get("video-encoder-type", null);
        if (
            encoderType != null &&
            encoderType.equals(IngestCapturePreset.OUTPUT_BIN_VIDEO_ENCODER_TYPE_X264) &&
            channel.licensed &&
            !channel.licensedForX264
        ) {
            return null;
        }
        if (scheduleEventUID == null) {
            // Regular recording: Set chunk size to clip length
            properties.put("chunk-size", channel.clipLength);
        }
        return properties;
    }

    /**
     * Runs the per-location work at recording start (once) or at each chunk end. For every output
     * and each of its locations the clip name is set, XML is written when the writing option
     * matches the phase, and that phase's tasks are executed.
     */
    private void recordingStartStop(boolean start, int duration) {
        if (start) {
            // start tasks run only once
            if (executedTasksOnStart) {
                return;
            }
            executedTasksOnStart = true;
        }
        // Option START writes XML only on the start call and END only at chunk ends; any other
        // option writes none.
        boolean writeMD =
            (start &&
                channel.metadataWritingOption == IngestChannel.TOA_JUST_IN_METADATA_WRITING_OPTION_START) ||
            (!start &&
                channel.metadataWritingOption == IngestChannel.TOA_JUST_IN_METADATA_WRITING_OPTION_END);
        for (TMEOutput output : outputContainer.getOutputs()) {
            channelMetadata.setCapturePresetMetadata(
                output.getCapturePreset()
            );
            for (TMENotifyLocation location : output.getLocations()) {
                Path path = location.currentPath();
                channelMetadata.setClipname(path);
                if (writeMD) {
                    writeMetadata(path);
                }
                channel
                    .getTasks()
                    .execute(
                        start
                            ? IngestTask.EXECUTE_WHEN_START_RECORDING
                            : IngestTask.EXECUTE_WHEN_STOP_RECORDING,
                        output,
                        channelMetadata,
                        channel.logger
                    );
            }
        }
        // At a chunk end the current caption file goes to its destinations. Only STOPPING leaves
        // no successor; in any other status, including STOPONTIMECODE, setDuration(duration)
        // supplies the file for the next chunk.
        if (!start) {
            if (sccFile != null) {
                log("will write captions");
                IngestSCCFile file =
                    status == STOPPING ? null : sccFile.setDuration(
                        duration
                    );
                // A failed caption write is only logged, and the handover to the next file still
                // happens.
                try {
                    sccFile.writeDestinations();
                } catch (IOException e) {
                    channel.logger.error(e);
                }
                // The next caption file takes its names from the next chunk's locations, which
                // notifyLocations gets after this chunk's end.
                sccFile = file;
            }
            // Markers are cleared at each chunk end so the next chunk starts without them.
            channel.clearMarkers();
        }
    }

    /**
     * For each encoder, writes the current metadata as XML to that encoder's XML destinations,
     * named after the clip without its extension: Clip_0001.mov gives Clip_0001.xml. The stop
     * snapshot is passed along and is null before stop. Empty metadata writes nothing, and a
     * failed write is logged per destination without halting the rest.
     */
    private void writeMetadata(Path path) {
        for (IngestEncoder encoder : channel.encoders) {
            String currentMetadata =
                channel
                    .getMetadataSets()
                    .currentMetadata(
                        channel.currentMetadataSet,
                        channel,
                        channelMetadata,
                        metadata
                    );
            if (!currentMetadata.isEmpty()) {
                channel.logger.debug(currentMetadata);
                String relativePath = FilenameUtils.removeExtension(
                    path.getFileName().toString()
                );
                for (String destination : channel.getDestinationPaths(
                    encoder.destinationPreset,
                    IngestChannel.TOA_JUST_IN_DESTINATION_PRESET_CONTAINER_XML,
                    "",
                    relativePath + ".xml"
                )) {
                    try {
                        Main.writeFile(Paths.get(destination), currentMetadata);
                    } catch (IOException e) {
                        channel.logger.error(e);
                    }
                }
            }
        }
    }

    /**
     * Sets the caption start in frames and refreshes the destinations; nothing happens before a
     * caption file exists.
     */
    private void updateCaptions(int timecode) {
        if (sccFile != null) {
            sccFile.setStart(timecode, channel.timebase);
            updateCaptionDestinations();
        }
    }

    /**
     * Collects SCC destinations for every location of every output, across all encoders, named
     * after the location's file without its extension. Nothing is collected until locations have
     * arrived.
     */
    private void updateCaptionDestinations() {
        if (sccFile != null && hasLocations) {
            List<String> destinations = new ArrayList<>();
            for (TMEOutput output : outputContainer.getOutputs()) {
                for (TMENotifyLocation location : output.getLocations()) {
                    String relativePath = FilenameUtils.removeExtension(
                        location.currentPath().getFileName().toString()
                    );
                    // write all used destinations of all encoders
                    for (IngestEncoder encoder : channel.encoders) {
                        destinations.addAll(
                            channel.getDestinationPaths(
                                encoder.destinationPreset,
                                IngestChannel.TOA_JUST_IN_DESTINATION_PRESET_CONTAINER_TYPE_SCC,
                                "",
                                relativePath + ".scc"
                            )
                        );
                    }
                }
            }
            sccFile.setDestinations(destinations);
        }
    }

    /**
     * Total frames of the four-part start timecode, or 0 when none is valid.
     */
    private int recordingStartFrames() {
        if (recordingStart != null && recordingStart.length == 4) {
            return channel.timebase.smpteToFrames(
                recordingStart[0],
                recordingStart[1],
                recordingStart[2],
                recordingStart[3]
            );
        } else {
            return 0;
        }
    }
}
