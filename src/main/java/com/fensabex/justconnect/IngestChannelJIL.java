/*
 * Runs one ingest channel against a media engine. connect opens a TMEPoller and, through chained
 * callbacks, creates a session, an input and a preview stream output in that order; disconnect
 * removes them in reverse through checkDisconnected. Engine traffic arrives in receivedMessage and
 * is routed by notify id to session-death handling, session errors or per-output notifications.
 * Recordings are IngestOutput objects kept in a list guarded by its own monitor, and the first
 * active one is treated as current. Signal changes, schedule events and preset or metadata edits
 * feed back into recording state and client updates.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.CurrentFilename;
import com.fensabex.justin.RecordingStatus;
import com.fensabex.justin.RequestAudioPreview;
import com.fensabex.justin.RequestRecordingWithMetadata;
import com.fensabex.justin.RequestScheduledRecording;
import com.fensabex.justin.RetSetMarkers;
import com.fensabex.justin.ScheduleEvents;
import com.fensabex.justin.SetMarkers;
import com.fensabex.justin.SetRecordingMode;
import com.fensabex.justin.SetTimecodeOffset;
import com.fensabex.justin.Split;
import com.fensabex.networkkit.DealerSocketLogicTME;
import com.fensabex.networkkit.JSONSerializer;
import com.fensabex.networkkit.Properties;
import com.fensabex.networkkit.TMEMessage;

import java.net.MalformedURLException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

/**
 * Passed as the delegate when the TMEPoller is built in connect, so engine replies and
 * notifications reach receivedMessage on this object.
 */
class IngestChannelJIL extends IngestChannelJILChannel implements DealerSocketLogicTME.DealerSocketLogicTMEDelegate, TMEServiceProvider {
	/**
	 * Created in connect and closed and nulled at the end of checkDisconnected; heartbeat and
	 * restart check it for null before use.
	 */
	transient TMEPoller enginePoller;
	/**
	 * Engine object chain: session, then input under session.childID, then streamOutput under the
	 * same childID. reset only drops these references and does not remove them from the engine.
	 */
	TMESession session;
	TMEInput input;
	private TMEOutput streamOutput;
	/**
	 * Every read and write of this list synchronizes on the list itself; being final keeps that
	 * lock object fixed for the channel's life.
	 */
	private final transient List<IngestOutput> outputs;
	/**
	 * Passed to the poller and also doubled in heartbeat as the look-ahead for imminent scheduled
	 * events.
	 */
	double heartbeatInterval;
	double timeToLive;
	long latency;
	IngestChannelDiagnostics diagnostics = new IngestChannelDiagnostics();
	/**
	 * Cached from the logger level at each connect, so a level change takes effect only on the
	 * next connect.
	 */
	private transient boolean trace;
	private transient boolean debug;
	/**
	 * Set when a returning signal triggers a channel restart; checkDisconnected then reconnects,
	 * and reset clears it again.
	 */
	private transient boolean restartAfterDisconnect;
	private transient IngestScheduleEvents scheduledEvents;
	/**
	 * Set when a recording is stopped for signal loss in new-recording mode, together with the
	 * UUID of that recording's schedule event; restartRecordingAfterSignalLoss consumes and clears
	 * both.
	 */
	private transient boolean recordOnSignal;
	private transient String recordOnSignalEventUUID;
	/**
	 * True between disconnect and the next reset or connect, so a session-exit notification in
	 * that window is treated as expected rather than as a crash.
	 */
	private transient boolean disconnecting;

	IngestChannelJIL() {
		recordingStatus = new IngestRecordingStatus();
		previewSettings = new IngestPreviewSettings();
		scheduledEvents = new IngestScheduleEvents();
		outputs = new ArrayList<>();
		// With this default a returning signal restarts the whole channel instead of only the
		// recording.
		restartAfterSignalToggle = true;
	}

	/**
	 * Does nothing and returns false unless the base channel accepts the connection; otherwise the
	 * poller exists before justConnect is asked to connect, and connectedChannel continues the
	 * chain as a callback.
	 */
	@Override public boolean connect(Object parent) {
		if (super.connect(parent)) {
			logger.info("Connecting channel");
			disconnecting = false;
			verifyChunkDuration();
			timebase = framerateToTimebase(justConnect.frameRate);
			debug = logger.isDebugEnabled();
			trace = logger.isTraceEnabled();
			enginePoller = new TMEPoller("tcp://" + getEngineIP() + ":" + enginePort, this, logger, heartbeatInterval, timeToLive);
			justConnect.connectChannel(this, this::connectedChannel);
			return true;
		}
		return false;
	}

	/**
	 * If the master reports the session invalid, reset drops every engine object and output so new
	 * ones are built; otherwise the existing session is kept and only renamed. createIfRequired
	 * then calls createInput with a success flag.
	 */
	private void connectedChannel() {
		if (justConnect.getTmeMaster().isInvalid(session)) {
			logger.info("Invalid session, resetting");
			reset();
		}
		if (session == null) {
			session = new TMESession(new Properties(
					"latency", 0),
					cpuAffinityRange
			);
			session.parentID = TMEMaster.ID;
		}
		session.name = channelName();
		session.createIfRequired(this, this::createInput);
	}

	/**
	 * The flag is set before any removal starts so session-exit notifications arriving during
	 * teardown are recognised.
	 */
	@Override public void disconnect() {
		logger.info("Disconnecting channel");
		disconnecting = true;
		checkDisconnected();
	}

	/**
	 * Only acts on an active channel with an open poller; returns whether TMEMaster.terminate was
	 * called.
	 */
	boolean restart() {
		if (active && enginePoller != null) {
			TMEMaster.terminate(this);
			return true;
		}
		return false;
	}

	/**
	 * Clears local state only; unlike checkDisconnected it sends no removal requests to the
	 * engine.
	 */
	private void reset() {
		input = null;
		streamOutput = null;
		session = null;
		requestedFilename = null;
		restartAfterDisconnect = false;
		disconnecting = false;
		outputs.clear();
		recordingStatus.reset();
		diagnostics.reset();
	}

	/**
	 * A crash while the output is RECORDING marks it as a recording error. The session is
	 * left in place; connectedChannel decides whether it must be reset.
	 */
	private void resetAfterCrash() {
		IngestOutput output = activeOutput();
		if (output != null) {
			output.setRecordingError(output.getStatus() == IngestOutput.RECORDING);
			if (output.isRecordingError()) {
				logger.info("Reset during recording, will send error status");
				sendCurrentRecordingStatus();
			}
		}
		// After any error status is sent, the base channel disconnects, the master is told the
		// session object is gone, and the connect chain restarts so connectedChannel runs its
		// validity check again.
		super.disconnect();
		justConnect.getTmeMaster().removedObject(this, session);
		justConnect.connectChannel(this, this::connectedChannel);
	}

	/**
	 * Called when creating the input or stream output fails; saving persists active = false.
	 */
	private void deactivate() {
		active = false;
		reset();
		justConnect.save();
		logger.error("Deactivating channel due to errors");
	}

	/**
	 * Returns the first active output in insertion order, or null when none is active; most client
	 * commands act on this output alone.
	 */
	@Override IngestOutput activeOutput() {
		synchronized (outputs) {
			for (IngestOutput output : outputs) {
				if (output.isActive()) {
					return output;
				}
			}
		}
		return null;
	}

	/**
	 * Compares with equals on the event's UUID, so an output without a schedule event UID never
	 * matches; returns null when nothing matches.
	 */
	IngestOutput outputForScheduledEvent(IngestScheduleEvent event) {
		synchronized (outputs) {
			for (IngestOutput output : outputs) {
				if (event.getUuid().equals(output.getScheduleEventUID())) {
					return output;
				}
			}
		}
		return null;
	}

	@Override boolean update(Map<String, Object> attrs) {
		String oldNDIName = ndiName;
		boolean reset = super.update(attrs);
		if (((oldNDIName == null) && (ndiName != null)) || ((oldNDIName != null) && !oldNDIName.equals(ndiName))) {
			if (input != null) {
				logger.info("Changed NDI source to " + ndiName);
				input.setURI(this, (String)DeviceFactory.getProperties(this).get("uri", "ndi://"));
			}
		}
		return reset;
	}

	@Override RecordingStatus currentRecordingStatus() {
		// The active output, if any, gets to add its own state to the status before it is
		// returned.
		RecordingStatus status = super.currentRecordingStatus();
		IngestOutput output = activeOutput();
		if (output != null) {
			output.setRecordingStatus(status);
		}
		return status;
	}

	@Override public void startRecordingWithFilename(RequestRecordingWithMetadata request) {
		startRecording(new IngestOutput(this, request));
	}

	@Override public void requestScheduledRecording(RequestScheduledRecording request) {
		// Only a schedule value of 0 is handled, as a cancel of the event tied to the active
		// output; any other value does nothing here.
		if (request.getSchedule() == 0) {
			IngestOutput output = activeOutput();
			if (output != null) {
				IngestScheduleEvent event = scheduledEvents.eventForOutput(output);
				if (event != null) {
					scheduledEvents.removeEvent(this, event, output, true);
				} else {
					logger.info("Request to cancel scheduled recording, but no scheduled event was found");
				}
			} else {
				logger.info("Request to cancel scheduled recording, but no active output");
			}
		}
	}

	/**
	 * Returns false when the output was not in the list, which makes the two-argument version skip
	 * all follow-up for an output removed twice.
	 */
	boolean removeOutput(IngestOutput output) {
		synchronized (outputs) {
			boolean isRemoved = outputs.remove(output);
			if (isRemoved) {
				logger.info("Removed output, " + outputs.size() + " remaining");
			}
			return isRemoved;
		}
	}

	/**
	 * The schedule is told about the stop whenever removal succeeds, but the status reset or error
	 * report happens only once no active output remains.
	 */
	void removeOutput(IngestOutput output, boolean stopOnTimecode) {
		if (removeOutput(output)) {
			scheduledEvents.didStopRecording(this, output);
			if (activeOutput() == null) {
				if (stopOnTimecode) {
					resetAfterRecording();
				} else if (output.isRecordingError()) {
					sendCurrentRecordingStatusWithError();
				}
			}
		}
	}

	/**
	 * Bumping the naming counter makes the next recording's filename differ; the current metadata
	 * set is reset and resent to clients, then everything is saved.
	 */
	private void resetAfterRecording() {
		requestedFilename = null;
		diagnostics.resetAfterRecording();
		sendCurrentRecordingStatus();
		sendCurrentFilename();
		getNamingConventions().findWithName(currentNamingConvention).bumpCounter(getNamingConventions(), this);
		if (currentMetadataSet != null) {
			getMetadataSets().reset(currentMetadataSet, this);
			getMetadataSets().sendToChannel(currentMetadataSet, this);
		}
		justConnect.save();
	}

	@Override void startRecording(IngestOutput output) {
		// The output is added before create so notifications triggered by its creation already
		// find it in the list.
		synchronized (outputs) {
			outputs.add(output);
			output.create(new TMEOutputContainer(this, output));
		}
	}

	@Override void stopRecording(IngestOutput output) {
		if (output != null) {
			output.stop();
			// STOPONTIMECODE still counts as recording in isRecording, so an output left in
			// STOPONTIMECODE after stop() skips the reset here.
			if (output.getStatus() != IngestOutput.STOPONTIMECODE) {
				resetAfterRecording();
			}
		}
	}

	void stopRecording() {
		stopRecording(activeOutput());
	}

	@Override void cancelStopOnTimecode() {
		IngestOutput output = activeOutput();
		if (output != null) {
			output.cancelStopOnTimecode();
		}
	}

	@Override public void splitMovie(Split request) {
		IngestOutput output = activeOutput();
		if (output != null) {
			output.split();
		}
	}

	@Override public void setRecordingMode(SetRecordingMode request) {
		// Leaving schedule mode clears all scheduled events by passing an empty list.
		super.setRecordingMode(request);
		if (recordingMode != TOA_JUST_IN_RECORDING_MODE_SCHEDULE_RECORDING) {
			scheduledEvents.setEvents(this, new ArrayList<>(), true, Calendar.getInstance());
		}
	}

	void sendCurrentRecordingStatusWhenRecording() {
		IngestOutput output = activeOutput();
		// The active output decides whether a status message is due; nothing is sent without an
		// active output.
		if ((output != null) && output.sendStatusWhenRecording()) {
			sendCurrentRecordingStatus();
		}
	}

	void setRecording(IngestOutput output) {
		// Only RECORDING counts as having started; it informs clients and the schedule.
		if (output.getStatus() == IngestOutput.RECORDING) {
			sendCurrentRecordingStatusWhenRecording();
			scheduledEvents.didStartRecording(this, output);
		}
	}

	// Removes stream output, input and session one after another, then finishes the disconnection
	private void checkDisconnected() {
		// Each removal's callback nulls its field and calls this method again, so removals happen
		// strictly in order stream output, input, session, and the final branch runs once all
		// three are null. With only a session left, one removal runs and then the finish.
		if (streamOutput != null) {
			streamOutput.remove(this, () -> {
				streamOutput = null;
				checkDisconnected();
			});
		} else if (input != null) {
			input.remove(this, () -> {
				input = null;
				checkDisconnected();
			});
		} else if (session != null) {
			session.remove(this, () -> {
				session = null;
				checkDisconnected();
			});
		} else {
			// Closing the poller here means the reconnect below builds a fresh one in connect.
			super.disconnect();
			recordingStatus.reset();
			enginePoller.close();
			enginePoller = null;
			if (restartAfterDisconnect) {
				logger.info("Channel disconnected, will reconnect now");
				reset();
				connect(justConnect);
			}
			justConnect.save();
		}
	}

	/**
	 * success is the result of creating the session; false deactivates the channel. An existing
	 * input is reused, skipping property setup.
	 */
	private void createInput(Boolean success) {
		if (success) {
			if (input == null) {
				Properties properties = DeviceFactory.getProperties(this);
				TMEInput.addTimecodeProperties(properties, timecodeSource, timecodeOffset);
				properties.put(TMEInput.REPEAT_FRAME_ON_SIGNAL_LOSS_KEY, (writingActionOnSignalLoss == SIGNAL_LOSS_REPEAT_FRAME));
				// Unlicensed channels get a logo overlay sized to the video mode, from the number
				// before the first i or p: "720p50" gives blip720.png, and "Auto" keeps
				// blip1080.png.
				if (!licensed) {
					String blip = "blip1080.png";
					if (!"Auto".equals(videoMode)) {
						int videoSize = Integer.parseInt(videoMode.split("[ip]")[0]);
						blip = "blip" + videoSize + ".png";
					}
					try {
						blip = Paths.get(Main.getResourcePath(), blip).toFile().toURI().toURL().toString().replaceFirst("file:", "file://");
						properties.put(TMEInput.LOGO_URI_KEY, blip);
						properties.put(TMEInput.LOGO_FRAMES_KEY, 100);
					} catch (MalformedURLException e) {
						logger.error(e);
					}
				}
				// A null or empty capture thread setting leaves the core unset; a non-numeric
				// value throws from parseInt.
				if ((cpuCaptureThread != null) && (cpuCaptureThread.length() > 0)) {
					properties.put("capture-cpu-core", Integer.parseInt(cpuCaptureThread));
				}
				input = new TMEInput(properties);
				input.parentID = session.childID;
			}
			input.createIfRequired(this, this::createStreamOutput);
		} else {
			deactivate();
		}
	}

	/**
	 * Once the input is observed, signal and caption state are read once with false as default,
	 * the session is observed, and the stream output is created with the preview settings;
	 * startServer is its completion callback.
	 */
	private void createStreamOutput(Boolean success) {
		if (success) {
			input.observeProperties(this, () -> {
				input.getProperties(this, input.getObservableProperties(), values -> {
					setHasSignal((Boolean)values.get(TMEInput.SIGNAL_KEY, false));
					setHasCC((Boolean)values.get(TMEInput.HAS_CC_KEY, false));
				});
				session.observeProperties(this, () -> {});
				if (streamOutput == null) {
					streamOutput = new TMEOutput(previewSettings.getProperties(this));
					streamOutput.parentID = session.childID;
				}
				streamOutput.createIfRequired(this, this::startServer);
			});
		} else {
			deactivate();
		}
	}

	/**
	 * Pushes the change straight to the engine input; unlike setTimecodeOffset it does not save.
	 */
	@Override void setTimecodeSource(int source) {
		timecodeSource = source;
		logger.info("Changed timecode source " + timecodeSource);
		input.setTimecodeSource(this, timecodeSource, timecodeOffset);
	}

	@Override public void setTimecodeOffset(SetTimecodeOffset request) {
		timecodeOffset = request.getValue();
		logger.info("Changed timecode offset " + timecodeOffset);
		input.setTimecodeSource(this, timecodeSource, timecodeOffset);
		justConnect.save();
	}

	@Override public void requestAudioPreview(RequestAudioPreview request) {
		if (streamOutput != null) {
			// One bit per audio channel, set when the channel is enabled
			int matrix = 0;
			int bit = 1;
			// Each entry parsed as a non-zero integer sets the bit for its position; for ["1",
			// "0", "1"] bits 1 and 4 are set, giving matrix 5.
			for (String mask : request.getAudioChannel()) {
				if (Integer.parseInt(mask) != 0) {
					matrix |= bit;
				}
				bit = (bit << 1);
			}
			// The copy exists because the lambda below needs an effectively final value.
			int audioMatrix = matrix;
			streamOutput.setProperties(
					this,
					new Properties("zmq-audio-matrix", matrix),
					() -> logger.info("Set preview audio matrix to " + audioMatrix)
			);
		}
	}

	@Override public void setScheduleEvents(ScheduleEvents request) {
		// Events are armed only when the channel is already in schedule mode.
		scheduledEvents.setEvents(this, request.getScheduleEvent(), recordingMode == TOA_JUST_IN_RECORDING_MODE_SCHEDULE_RECORDING, Calendar.getInstance());
		justConnect.save();
	}

	@Override public void setMarkers(SetMarkers request) {
		IngestOutput output = activeOutput();
		if (output != null) {
			output.setMarkers(request.getMarker());
		}
	}

	void clearMarkers() {
		// Builds a marker request carrying only channel and name and applies it to the active
		// output.
		RetSetMarkers empty = new RetSetMarkers();
		empty.setChannel(channelName());
		empty.setName(channelName());
		setMarkers(empty);
	}

	private void setHasSignal(boolean hasSignal) {
		// Status is updated first so signalCameBack reflects this change, while isRecording is
		// captured before any stop below alters it.
		recordingStatus.setHasSignal(this, hasSignal);
		boolean lostSignalDuringRecording = (isRecording() && !hasSignal);
		sendCurrentRecordingStatus();
		sendCurrentCanRecord();
		if (lostSignalDuringRecording) {
			switch (writingActionOnSignalLoss) {
				case SIGNAL_LOSS_STOP_RECORDING:
					logger.info("Lost signal while recording, stopping now");
					diagnostics.throwError(new TMEError(TMEError.TME_ERROR_STOPPED_ON_NO_SIGNAL), this);
					stopRecording();
					break;
				case SIGNAL_LOSS_CONTINUE_RECORDING:
				case SIGNAL_LOSS_BLACK_FRAME:
				case SIGNAL_LOSS_REPEAT_FRAME:
					diagnostics.throwError(new TMEError(TMEError.TME_ERROR_CONTINUED_ON_NO_SIGNAL), this);
					break;
				case SIGNAL_LOSS_NEW_RECORDING:
					logger.info("Lost signal while recording, stopping now and will start new recording");
					diagnostics.throwError(new TMEError(TMEError.TME_ERROR_NEW_RECORDING_ON_NO_SIGNAL), this);
					recordOnSignal = true;
					// The event UUID is captured before stopRecording so the replacement recording
					// can rejoin the same schedule event.
					recordOnSignalEventUUID = activeOutput().getScheduleEventUID();
					activeOutput().signalWasLost();
					stopRecording();
					break;
				default:
					break;
			}
		}
		// A returning signal with no recording running either restarts the whole channel or, when
		// restart is disabled, starts the pending replacement recording; with a recording still
		// running it falls through to the else branch.
		if (recordingStatus.signalCameBack() && !isRecording()) {
			if (restartAfterSignalToggle) {
				logger.info("Signal came back, will disconnect and restart channel");
				restartAfterDisconnect = true;
				disconnect();
				// Clearing the local flag makes the schedule suspended below while the channel is
				// restarting.
				hasSignal = false;
			} else if (recordOnSignal) {
				restartRecordingAfterSignalLoss("Signal came back, will restart recording");
			}
		} else if (hasSignal && recordOnSignal) {
			restartRecordingAfterSignalLoss("Restart recording on signal");
		}
		// Scheduled events stay suspended for as long as there is no signal.
		scheduledEvents.setSuspended(!hasSignal);
	}

	/**
	 * Starts a new output tied to the schedule event of the recording lost to signal loss, then
	 * clears the pending flags so it runs once.
	 */
	private void restartRecordingAfterSignalLoss(String message) {
		logger.info(message);
		IngestOutput output = new IngestOutput(this);
		output.setScheduleEvent(scheduledEvents.eventWithUUID(recordOnSignalEventUUID));
		startRecording(output);
		recordOnSignal = false;
		recordOnSignalEventUUID = null;
	}

	private void setHasCC(boolean hasCC) {
		logger.info("Closed captions = " + hasCC);
	}

	/**
	 * Chunk durations are forwarded to every output, not only the active one.
	 */
	private void setChunkDuration(TMENotify notify) {
		synchronized (outputs) {
			for (IngestOutput output : outputs) {
				output.notifyDuration(notify);
			}
		}
	}

	/**
	 * Pings the engine with timeToLive, lets each output run its own heartbeat, then pings
	 * clients.
	 */
	@Override public void heartbeat() {
		if (enginePoller != null) {
			enginePoller.sendMessage(TMEMessage.pingMessage(timeToLive));
		}
		synchronized (outputs) {
			for (IngestOutput output : outputs) {
				output.heartbeat();
			}
		}
		sendPing();
		// In mode 1, a scheduled event due within two heartbeat intervals switches the channel to
		// mode 2, and eventImminent then arms the events that have no output; nothing is armed
		// before. For example, an interval of 5.0 gives a look-ahead of 10.
		if ((recordingMode == TOA_JUST_IN_RECORDING_MODE_CRASH_RECORDING) && !isRecording() && scheduledEvents.eventImminent(this, Calendar.getInstance(), (long)(heartbeatInterval * 2.0))) {
			recordingMode = TOA_JUST_IN_RECORDING_MODE_SCHEDULE_RECORDING;
			sendCurrentRecordingStatus();
		}
	}

	/**
	 * Ignored on an inactive channel; otherwise sends the preset once for each encoder index that
	 * uses it, together with clipLength.
	 */
	void updatedCapturePreset(IngestCapturePreset capturePreset) {
		if (active) {
			sendResponseToAllClients();
			for (int i = 0; i < encoders.length; ++i) {
				if (capturePreset.getName().equals(encoders[i].capturePreset)) {
					getCapturePresets().sendToChannel(capturePreset.getName(), i, clipLength, this);
				}
			}
		}
	}

	/**
	 * Runs whether or not the channel is active; each encoder reports whether the rename affected
	 * it and sendEncoderIfUpdated acts on that.
	 */
	void renamedCapturePreset(IngestCapturePreset capturePreset, String oldName) {
		sendResponseToAllClients();
		for (IngestEncoder encoder : encoders) {
			sendEncoderIfUpdated(encoder, encoder.renamedCapturePreset(capturePreset, oldName));
		}
	}

	void removedCapturePreset(IngestCapturePreset capturePreset) {
		sendResponseToAllClients();
		for (IngestEncoder encoder : encoders) {
			sendEncoderIfUpdated(encoder, encoder.removedCapturePreset(capturePreset));
		}
	}

	void updatedDestinationPreset(IngestDestinationPreset destinationPreset) {
		if (active) {
			sendResponseToAllClients();
			for (int i = 0; i < encoders.length; ++i) {
				if (destinationPreset.getName().equals(encoders[i].destinationPreset)) {
					getDestinationPresets().sendToChannel(destinationPreset.getName(), i, this);
				}
			}
		}
	}

	void renamedDestinationPreset(IngestDestinationPreset destinationPreset, String oldName) {
		sendResponseToAllClients();
		for (IngestEncoder encoder : encoders) {
			sendEncoderIfUpdated(encoder, encoder.renamedDestinationPreset(destinationPreset, oldName));
		}
	}

	void removedDestinationPreset(IngestDestinationPreset destinationPreset) {
		sendResponseToAllClients();
		for (IngestEncoder encoder : encoders) {
			sendEncoderIfUpdated(encoder, encoder.removedDestinationPreset(destinationPreset));
		}
	}

	/**
	 * Only the channel's current convention matters; the filename is resent because it follows the
	 * convention.
	 */
	void updatedNamingConvention(IngestNamingConvention namingConvention) {
		if (active && namingConvention.getName().equals(currentNamingConvention)) {
			sendResponseToAllClients();
			getNamingConventions().sendToChannel(namingConvention.getName(), this);
			sendCurrentFilename();
		}
	}

	/**
	 * Keeps the channel pointing at the renamed convention; removal below clears it instead.
	 */
	void renamedNamingConvention(IngestNamingConvention namingConvention, String oldName) {
		if ((currentNamingConvention != null) && currentNamingConvention.equals(oldName)) {
			currentNamingConvention = namingConvention.getName();
		}
	}

	void removedNamingConvention(IngestNamingConvention namingConvention) {
		if ((currentNamingConvention != null) && currentNamingConvention.equals(namingConvention.getName())) {
			currentNamingConvention = null;
		}
	}

	void updatedMetadataSet(IngestMetadataSet metadataSet) {
		if (active && metadataSet.getName().equals(currentMetadataSet)) {
			sendResponseToAllClients();
			getMetadataSets().sendToChannel(metadataSet.getName(), this);
		}
	}

	void renamedMetadataSet(IngestMetadataSet metadataSet, String oldName) {
		if ((currentMetadataSet != null) && currentMetadataSet.equals(oldName)) {
			currentMetadataSet = metadataSet.getName();
		}
	}

	void removedMetadataSet(IngestMetadataSet metadataSet) {
		if ((currentMetadataSet != null) && currentMetadataSet.equals(metadataSet.getName())) {
			currentMetadataSet = null;
		}
	}

	private void handleClosedCaptionMessage(TMENotify notify) {
		synchronized (outputs) {
			for (IngestOutput output : outputs) {
				output.notifyCaptions(notify);
			}
		}
	}

	private void handleFileOutputError(TMEError error) {
		synchronized (outputs) {
			for (IngestOutput output : outputs) {
				output.handleFileOutputError(error);
			}
		}
	}

	private void handleSlowStorageError(TMEError error) {
		synchronized (outputs) {
			for (IngestOutput output : outputs) {
				output.handleSlowStorageError(error);
			}
		}
	}

	/**
	 * Without an active output the error status is sent directly instead of through the output.
	 */
	private void handleOverlayError() {
		IngestOutput output = activeOutput();
		if (output != null) {
			output.handleOverlayError();
		} else {
			sendCurrentRecordingStatusWithError();
		}
	}

	private void handleReplyMessage(TMEMessage message) {
		if (debug) {
			logger.message(message);
		}
	}

	/**
	 * Data frame 0 holds the JSON notification. A null id routes to session-death handling, the
	 * session's childID to session errors, and any other id to input and output handling.
	 */
	private void handleNotifyMessage(TMEMessage message) {
		if (trace) {
			logger.trace("Notify body = " + message.getDataString(0));
		}
		TMENotify notify = (TMENotify)JSONSerializer.objectFromJSON(message.getDataString(0), TMENotify.class);
		if (notify.id == null) {
			handleSessionDiedMessage(notify);
		} else if (notify.id.equals(session.childID)) {
			handleSessionNotifyMessage(notify);
		} else {
			handleInputOutputNotifyMessage(notify);
		}
	}

	private void handleSessionDiedMessage(TMENotify notify) {
		// Only "Session ... exited with status" texts are parsed, and only while a session exists;
		// all other id-less messages are logged as errors.
		if (notify.notifyMessage.startsWith("Session ") && notify.notifyMessage.contains("exited with status") && session != null) {
			// The 36-character session UUID follows "Session "
			String sessionId = notify.notifyMessage.substring(8, 44);
			if (sessionId.equals(session.childID)) {
				// During a restart the exited session is treated as already removed so
				// checkDisconnected can finish without waiting for a remove callback; a plain
				// disconnect only logs.
				if (disconnecting) {
					if (restartAfterDisconnect) {
						logger.info("Session exited during restart, will continue restart");
						justConnect.getTmeMaster().removedObject(this, session);
						session = null;
						checkDisconnected();
					} else {
						logger.info("Session exited during normal disconnection");
					}
				} else if (active) {
					logger.error(notify.notifyMessage);
					resetAfterCrash();
				} else {
					logger.info("Session exited although it was not active");
				}
			} else {
				logger.info("Foreign session exited: " + notify.notifyMessage);
			}
		} else {
			logger.error(notify.notifyMessage);
		}
	}

	private void handleSessionNotifyMessage(TMENotify notify) {
		// Every error goes to diagnostics first, then to the outputs by kind: file, overlay or
		// slow storage, checked in that order.
		if (notify.property.error != null) {
			diagnostics.throwError(notify.property.error, this);
			if (notify.property.error.isFileError()) {
				handleFileOutputError(notify.property.error);
			} else if (notify.property.error.isOverlayError()) {
				handleOverlayError();
			} else if (notify.property.error.isSlowStorageError()) {
				handleSlowStorageError(notify.property.error);
			}
			// A disk-full error stops the current recording; other errors only go to diagnostics
			// and the outputs.
			if ((notify.property.error.getCode() == TMEError.TME_ERROR_CODE_DISK_FULL) && isRecording()) {
				logger.info("Stopping recording due to disk full error");
				stopRecording();
			}
		}
	}

	/**
	 * Properties are checked in a fixed priority order and only the first non-null one is handled;
	 * others in the same notification are ignored.
	 */
	private void handleInputOutputNotifyMessage(TMENotify notify) {
		if (notify.property.firstTimecode != null) {
			synchronized (outputs) {
				for (IngestOutput output : outputs) {
					output.notifyFirstTimecode(notify);
				}
			}
		} else if (notify.property.recordingStatus != null) {
			synchronized (outputs) {
				for (IngestOutput output : outputs) {
					output.notifyStatus(notify);
				}
			}
		} else if (notify.property.locationList != null) {
			synchronized (outputs) {
				for (IngestOutput output : outputs) {
					// Each output reporting new locations triggers a filename update with the base
					// name, for example "/rec/clip_001.mov" gives "clip_001".
					if (output.notifyLocations(notify)) {
						CurrentFilename filename = new CurrentFilename();
						filename.setValue(FilenameUtils.getBaseName(output.primaryPath().toString()));
						filename.setChannel(channelName());
						filename.setName(channelName());
						currentFilename(filename);
					}
				}
			}
		} else if (notify.property.lastChunkDuration != null) {
			setChunkDuration(notify);
		} else if (notify.property.signal != null) {
			setHasSignal(notify.property.signal);
		} else if (notify.property.hasCc != null) {
			setHasCC(notify.property.hasCc);
		} else if (notify.property.cc != null) {
			handleClosedCaptionMessage(notify);
		}
	}

	/**
	 * Replies are only logged at debug level; messages that are neither replies nor notifications
	 * are ignored.
	 */
	@Override public void receivedMessage(TMEMessage request, TMEMessage message) {
		if (trace) {
			logger.trace("Got message " + message.getMsgType() + ", isValid = " + message.isValid());
		}
		if (message.isReply()) {
			handleReplyMessage(message);
		} else if (message.isNotification()) {
			handleNotifyMessage(message);
		}
	}

	/**
	 * STOPONTIMECODE counts as recording, so a recording waiting to stop on timecode still blocks
	 * the signal-restart and schedule paths.
	 */
	private boolean isRecording() {
		IngestOutput output = activeOutput();
		return (output != null) && ((output.getStatus() == IngestOutput.RECORDING) || (output.getStatus() == IngestOutput.STOPONTIMECODE));
	}

	void setLicensed(boolean licensed, boolean licensedForX264, boolean licensedForUHD, boolean liveCutEnabled) {
		this.licensed = licensed;
		this.licensedForX264 = licensedForX264;
		this.licensedForUHD = licensedForUHD;
		this.liveCutEnabled = liveCutEnabled;
		// Losing the UHD license clears a 2160p video mode and marks the channel inactive.
		if (!licensedForUHD && (videoMode != null) && videoMode.startsWith("2160p")) {
			videoMode = null;
			active = false;
		}
	}

	@Override public JustConnectLogger getLogger() {
		return logger;
	}

	@Override public TMEPoller getEnginePoller() {
		return enginePoller;
	}

	@Override public TMEMaster getMaster() {
		return justConnect.getTmeMaster();
	}
}
