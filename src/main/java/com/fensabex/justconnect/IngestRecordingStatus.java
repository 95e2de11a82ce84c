/*
 * Keeps a channel's loop-recording flag and signal state and builds its base RecordingStatus
 * message. Signal changes go through setHasSignal, which also tracks whether a lost signal has
 * returned; signalCameBack reads this until reset.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.EnableLoopRecording;
import com.fensabex.justin.RecordingStatus;

class IngestRecordingStatus {
    /**
     * States of signalStatus: no signal seen yet, signal present, signal lost, and signal back
     * after a loss.
     */
    private static final int NOSIGNAL = 0;
    private static final int DIDHAVESIGNAL = 1;
    private static final int DIDLOSESIGNAL = 2;
    private static final int DIDRESTORESIGNAL = 3;

    private boolean loopedRecording;
    private boolean hasSignal;
    // these values are not loaded from / saved to disk
    private transient int signalStatus;

    /**
     * Builds a fresh status from channel settings and this object's flags; start timecode, audio
     * preview port, proxy and start frames are always 0 here.
     */
    RecordingStatus toRecordingStatus(IngestChannel channel) {
        RecordingStatus.Options options = new RecordingStatus.Options();
        options.setTOAJustInEngineAlternativeStartTimecodeActive(0);
        options.setTOAJustInEngineAlternativeStartTimecodeFrames(0);
        options.setTOAJustInEngineAudioPreviewPort((short) 0);
        options.setTOAJustInEngineFramerate(
            (short) channel.justConnect.frameRate
        );
        options.setTOAJustInEngineLicenseStatus(
            channel.licensed
                ? 1
                : 0
        );
        options.setTOAJustInEngineLiveCutEnabled(
            channel.liveCutEnabled
                ? 1
                : 0
        );
        options.setTOAJustInEngineRecordingMode(channel.recordingMode);
        options.setTOAJustInEngineTimecodeOffset(channel.timecodeOffset);
        options.setTOAJustInEngineTimecodeSource(channel.timecodeSource);
        options.setTOAJustInEngineWritingProxy(0);
        options.setTOAJustInEngineIsLoopRecording(
            loopedRecording
                ? 1
                : 0
        );
        options.setTOAJustInEngineMetadataWritingOption(
            channel.metadataWritingOption
        );
        options.setTOAJustInEngineStartTimecodeFrames(0);
        options.setTOAJustInEngineVideoSignalAvailable(
            hasSignal
                ? 1
                : 0
        );
        // Input type is 0 for a device accepted by DecklinkDevice.isDevice or AJADevice.isDevice,
        // and 1 for anything else.
        options.setTOAJustInEngineInputType(
            DecklinkDevice.isDevice(channel.deviceType) ||
                AJADevice.isDevice(channel.deviceType)
                ? 0
                : 1
        );
        RecordingStatus recordingStatus = new RecordingStatus();
        recordingStatus.setChannel(channel.channelName());
        recordingStatus.setName(channel.channelName());
        recordingStatus.setOptions(options);
        return recordingStatus;
    }

    void enableLoopRecording(
        IngestChannel channel,
        EnableLoopRecording enableLoopRecording
    ) {
        // Any nonzero loop value enables looping.
        loopedRecording = enableLoopRecording.getLoopRecording() != 0;
        channel.logger.info("Changed looped recording to " + loopedRecording);
    }

    /**
     * hasSignal always follows the argument, but signalStatus moves only on a transition. A first
     * signal leaves NOSIGNAL, a loss from a present or restored signal goes to DIDLOSESIGNAL, and
     * a return after a loss goes to DIDRESTORESIGNAL. Repeating the same value changes nothing.
     */
    void setHasSignal(IngestChannel channel, boolean signal) {
        hasSignal = signal;
        channel.logger.info("Signal = " + hasSignal);
        switch (signalStatus) {
            case NOSIGNAL:
                if (signal) {
                    signalStatus = DIDHAVESIGNAL;
                }
                break;
            case DIDHAVESIGNAL:
            case DIDRESTORESIGNAL:
                if (!signal) {
                    signalStatus = DIDLOSESIGNAL;
                }
                break;
            case DIDLOSESIGNAL:
                if (signal) {
                    signalStatus = DIDRESTORESIGNAL;
                }
                break;
        }
    }

    boolean getHasSignal() {
        return hasSignal;
    }

    /**
     * True only after a loss followed by a return, until the next loss or reset.
     */
    boolean signalCameBack() {
        return signalStatus == DIDRESTORESIGNAL;
    }

    boolean canRecord() {
        return hasSignal;
    }

    /**
     * Clears only the transition state; hasSignal keeps its value.
     */
    void reset() {
        signalStatus = NOSIGNAL;
    }
}
