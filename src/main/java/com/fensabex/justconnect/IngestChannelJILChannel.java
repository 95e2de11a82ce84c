/*
 * Implements the client request handlers shared by ingest channels that drive a recording engine,
 * and leaves recording start and stop, applying a timecode source, finding the active output and
 * cancelling stop-on-timecode to subclasses. Most handlers change state inherited from
 * IngestChannel, such as encoders, presets, metadata set, naming convention or lock holder. They
 * then broadcast a response to all clients, push the affected current values back, and often
 * persist through justConnect.save(). Preset, metadata-set and naming-convention lists live in
 * shared collections that send themselves to this channel. Preview addresses are built from the
 * engine host, resolved to IPv4, and the RTSP preview port.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.CancelAlternativeStopRecording;
import com.fensabex.justin.EnableLoopRecording;
import com.fensabex.justin.EngineCapabilities;
import com.fensabex.justin.RequestDestinationSettingFileNames;
import com.fensabex.justin.RequestEncoderCount;
import com.fensabex.justin.RequestFilename;
import com.fensabex.justin.RequestInputURI;
import com.fensabex.justin.RequestLoadCapturePreset;
import com.fensabex.justin.RequestLoadDestinationPreset;
import com.fensabex.justin.RequestLoadMetadataSet;
import com.fensabex.justin.RequestLoadUserDefaults;
import com.fensabex.justin.RequestLock;
import com.fensabex.justin.RequestMetadataSets;
import com.fensabex.justin.RequestNamingConvention;
import com.fensabex.justin.RequestNamingConventions;
import com.fensabex.justin.RequestRTSPVideoPreview;
import com.fensabex.justin.RequestSettingFileNames;
import com.fensabex.justin.RequestTimecodeSource;
import com.fensabex.justin.RetConfirmLock;
import com.fensabex.justin.RetEncoderCount;
import com.fensabex.justin.RtspVideoPreviewPathAvailable;
import com.fensabex.justin.SetEncoderCount;
import com.fensabex.justin.SetMetadataWritingOption;
import com.fensabex.justin.SetRecordingMode;
import com.fensabex.justin.SetVideoPreviewFPS;
import com.fensabex.justin.StopRecordingWithMetadata;
import com.fensabex.justin.UpdateMetadata;
import com.fensabex.justin.UpdateNamingConvention;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;

import org.apache.commons.io.FilenameUtils;

abstract class IngestChannelJILChannel extends IngestChannel {
	
	/**
	 * Port placed into the URI built by previewStreamPath.
	 */
	int rtspPreviewPort;
	boolean previewStreamHWEncoded;
	
	abstract void startRecording(IngestOutput output);
	abstract void stopRecording(IngestOutput output);
	abstract void setTimecodeSource(int timecodeSource);
	abstract IngestOutput activeOutput();
	abstract void cancelStopOnTimecode();

	
	@Override
	public void requestCapturePresets(RequestSettingFileNames request)
	{
    	getCapturePresets().sendToChannel(this);
	}

	@Override
	public void requestDestinationPresets(RequestDestinationSettingFileNames request)
	{
		getDestinationPresets().sendToChannel(this);
	}

	@Override
	public void requestLoadUserDefaults(RequestLoadUserDefaults request)
	{
		// Sends a snapshot of the current state without changing anything, so nothing is saved
		// here.
		sendEngineCapabilities();
		sendCurrentEncoders();
		sendCurrentMetadataSet();
		sendCurrentNamingConvention();
		sendCurrentRecordingStatus();
		sendCurrentCanRecord();
		sendCurrentInputURI();
	}

	@Override
	public void requestLoadCapturePreset(RequestLoadCapturePreset request)
	{
		// Client IDs are 1-based, so ID 1 selects encoders[0]; with two encoders, ID 3 gives index
		// 2 and is rejected, as is ID 0.
		int index = request.getCapturePresetID() - 1;
    	String capturePreset = request.getCapturePresetName();
    	if ((index < 0) || (index >= encoders.length)) {
    		logger.error("Capture preset index " + index + " out of range");
    		return;
    	}
    	
    	// The no-selection marker is stored as null, so the encoder has no preset rather than one
    	// with that name.
    	encoders[index].capturePreset = capturePreset.equals(NO_SELECTION_STRING) ? null : capturePreset;
    	logger.info("Changed capture preset to " + capturePreset + " on index " + index);
		sendResponseToAllClients();
		sendCurrentCapturePreset(index);
		// Can-record is re-sent after the preset change so clients see the value for the new
		// selection.
		sendCurrentCanRecord();
    }

	@Override
	public void requestLoadDestinationPreset(RequestLoadDestinationPreset request)
	{
		int index = request.getDestinationPresetID() - 1;
		String destinationPreset = request.getDestinationPresetName();
		if ((index < 0) || (index >= encoders.length)) {
			logger.error("Destination preset index " + index + " out of range");
			return;
		}

		encoders[index].destinationPreset = destinationPreset.equals(NO_SELECTION_STRING) ? null : destinationPreset;
		logger.info("Changed destination preset to " + destinationPreset + " on index " + index);
		sendResponseToAllClients();
		sendCurrentDestinationPreset(index);
		sendCurrentCanRecord();
	}

	@Override
	public void setRecordingMode(SetRecordingMode request)
	{
		recordingMode = request.getMode();
		logger.info("Set recording mode to " + recordingMode);
		sendResponseToAllClients();
		sendCurrentRecordingStatus();
		justConnect.save();
	}

	@Override
	public void stopRecording(StopRecordingWithMetadata request)
	{
		// With no active output the stop request is ignored.
		IngestOutput output = activeOutput();
		if (output != null) {
			// The alternative stop flag arrives as an int and is treated as on when nonzero,
			// together with the frame count to stop at.
			output.setStopTimecode(request.getMetadata().getTOAJustInEngineAlternativeStopTimecodeActive() != 0, request.getMetadata().getTOAJustInEngineAlternativeStopTimecodeFrames());
			stopRecording(output);
		}
		
	}

	@Override
	public void requestTimecodeSource(RequestTimecodeSource request)
	{
		final int timecodeSource = request.getValue();
		logger.info("Changed timecode source to " + timecodeSource);
		sendResponseToAllClients();
		// Clients get the response before the subclass applies the new source, and the status is
		// sent afterwards so it reflects the change.
		setTimecodeSource(timecodeSource);
		sendCurrentRecordingStatus();
		justConnect.save();
	}
	
	@Override
	public String channelName()
	{
		return name;
	}

	@Override
	public void lockChannel(RequestLock request)
	{
		RetConfirmLock response = new RetConfirmLock();
		response.setName(channelName());
		response.setChannel(channelName());
		int lock = request.getLock();
		logger.info("Request lock " + lock + " for " + request.getChannelIdentifier());
		// A nonzero lock value asks to lock, zero asks to unlock.
		if (lock != 0) {
			// Locking
			if ((lockedIdentifier == null) || lockedIdentifier.equals(request.getChannelIdentifier())) {
				lockedIdentifier = request.getChannelIdentifier();
			} else { // Already locked
				lock = 0;
			}
		} else { // Unlocking
			// Unlocking clears the holder whichever identifier sends it.
			lockedIdentifier = null;
		}
		// The reply names the current holder, which is null after an unlock.
		response.setChannelIdentifier(lockedIdentifier);
		response.setLock(Integer.toString(lock));
		confirmLock(response);
	}
	
	@Override
	public void enableLoopRecording(EnableLoopRecording request)
	{
		recordingStatus.enableLoopRecording(this, request);
		sendResponseToAllClients();
		sendCurrentRecordingStatus();
		justConnect.save();
	}
	
	@Override
	public void requestCurrentFilename()
	{
		sendCurrentFilename();
	}
	
	@Override
	public void requestEncoderCount(RequestEncoderCount request)
	{
		sendCurrentEncoderCount();
	}
	
	@Override
	public void requestRTSPVideoPreview(RequestRTSPVideoPreview request)
	{
		// Without a signal no reply is sent at all.
		if (recordingStatus.getHasSignal()) {
			RtspVideoPreviewPathAvailable response = new RtspVideoPreviewPathAvailable();
			response.setChannel(channelName());
			response.setName(channelName());
			response.setRtspPath(previewStreamPath(true));
			response.setNetworkClockIP(getEngineIP());
			response.setNetworkClockPort(9999);
			videoPreviewAvailable(response);
		}
	}
	
	@Override
	public void requestMetadataSets(RequestMetadataSets request)
	{
		getMetadataSets().sendToChannel(this);
	}
	
	@Override
	public void requestLoadMetadataSet(RequestLoadMetadataSet request) {
		// The no-selection marker is stored as null, as for presets.
		currentMetadataSet = request.getName().equals(NO_SELECTION_STRING) ? null : request.getName();
		logger.info("Changed metadata set to " + currentMetadataSet);
		sendResponseToAllClients();
		sendCurrentMetadataSet();
		justConnect.save();
	}

	@Override
	public void updatedMetadataSet(UpdateMetadata request) {
		sendResponseToAllClients();
		getMetadataSets().updateSet(request.getMetadataSet(), this);
		sendCurrentFilename();
		justConnect.save();
	}

	@Override
	public void setMetadataWritingOption(SetMetadataWritingOption request) {
		metadataWritingOption = request.getWritingOption();
		logger.info("Changed metadata writing option to " + metadataWritingOption);
		sendResponseToAllClients();
		sendCurrentRecordingStatus();
		justConnect.save();
	}
	
	@Override
	public void requestNamingConventions(RequestNamingConventions request) {
		getNamingConventions().sendToChannel(this);
	}

	@Override
	public void requestLoadNamingConvention(RequestNamingConvention request) {
		currentNamingConvention = request.getName();
		logger.info("Changed naming convention to " + currentNamingConvention);
		sendResponseToAllClients();
		sendCurrentNamingConvention();
		sendCurrentCanRecord();
		justConnect.save();
	}

	@Override
	public void updatedNamingConvention(UpdateNamingConvention request) {
		IngestNamingConvention namingConvention = new IngestNamingConvention(request.getNamingConvention());
		sendResponseToAllClients();
		namingConvention.update(getNamingConventions(), this);
		// The counter is reset only when the request's reset flag is nonzero, after the convention
		// has been stored.
		if (request.getResetCounter() != 0) {
			getNamingConventions().resetCounter(namingConvention, this);
		}
		sendCurrentNamingConvention();
		justConnect.save();
	}
	
	@Override
	public void setEncoderCount(SetEncoderCount request) {
		int newEncoderCount = request.getValue();
		// Zero is allowed and leaves an empty encoder array; only negatives are rejected.
		if (newEncoderCount < 0) {
			logger.error("Invalid encoder count " + newEncoderCount);
			return;
		}

		int oldEncoderCount = encoders.length;
		boolean encoderAdded = newEncoderCount > encoders.length;
		boolean encoderRemoved = newEncoderCount < encoders.length;
		IngestEncoder [] newEncoders = new IngestEncoder [newEncoderCount];
		for (int i = 0; i < newEncoderCount; i++) {
			// Existing encoders are kept by position and new slots get fresh encoders, so
			// shrinking drops the tail.
			newEncoders[i] = ((i < encoders.length) ? encoders[i] : new IngestEncoder());
		}
		encoders = newEncoders;
		logger.info("Changed encoder count to " + newEncoderCount);
		sendResponseToAllClients();
		getCapturePresets().sendToChannel(this);
		getDestinationPresets().sendToChannel(this);
		sendCurrentEncoderCount();
		sendCurrentCanRecord();
		// Going from 2 to 4 sends presets for indices 2 and 3; going from 4 to 2 also sends
		// indices 2 and 3, which are now past the array, so null is sent and clients clear those
		// slots; an equal count sends neither.
		if (encoderAdded) {
			for (int i = oldEncoderCount; i < encoders.length; i++) {
				sendCurrentCapturePreset(i);
				sendCurrentDestinationPreset(i);
			}
		} else if (encoderRemoved) {
			for (int i = encoders.length; i < oldEncoderCount; i++) {
				sendCurrentCapturePreset(i);
				sendCurrentDestinationPreset(i);
			}
		}
	}
	
	@Override
	public void requestInputURI(RequestInputURI request) {
		// The URI is stored and saved without any broadcast to clients.
		inputURI = request.getValue();
		logger.info("Changed input URI to " + inputURI);
		justConnect.save();
	}
	
	@Override
	public void requestFilename(RequestFilename request) {
		// An empty value clears the requested name; otherwise the extension is stripped, so
		// "clip.mov" is kept as "clip".
		if (request.getValue().length() == 0) {
			logger.info("Clear requested filename");
			requestedFilename = null;
		} else {
			logger.info("Requested filename: " + request.getValue());
			requestedFilename =  FilenameUtils.removeExtension(request.getValue()); 
		}
	}
	
	@Override
	public void setVideoPreviewFPS(SetVideoPreviewFPS request) {
		logger.info("Requested preview fps of " + request.getFps() + " ignored for now");
	}
	
	@Override
	public void cancelAlternativeStopRecording(CancelAlternativeStopRecording request) {
		cancelStopOnTimecode();
	}

	String getEngineIP()
	{
		return resolvedHost(engineIP);
	}
	
	/**
	 * Returns the first IPv4 address the host resolves to; if lookup fails or only non-IPv4
	 * addresses come back, the host string is returned unchanged.
	 */
	private String resolvedHost(String host)
	{
		try {
			for (InetAddress addr : InetAddress.getAllByName(host)) {
				if (addr instanceof Inet4Address) {
					return addr.getHostAddress();
				}
			}
		} catch (UnknownHostException ex) {
			logger.error(ex);
		}
		return host;
	}

	String previewStreamPath(boolean relative)
	{
    	String path = "";
    
		try {
	    	URI previewURI = new URI("tcp", null, getEngineIP(), rtspPreviewPort, relative ? ("/" + channelName()) : null, null, null);
    		path = previewURI.toString();
    		if (relative) {
    			// Strip the leading "tcp://"
    			path = path.substring(6);
    		}
    	} catch (URISyntaxException uriSyntaxException) {
    		logger.error("Could not create preview URL");
    		logger.error(uriSyntaxException);
    	}

		// On a URI error the empty string is returned.
		return path;
	}
	
	private void sendCurrentNamingConvention() {
		getNamingConventions().sendToChannel(currentNamingConvention, this);
		// The filename is re-sent whenever the naming convention is sent, so clients stay in step
		// with it.
		sendCurrentFilename();
	}
	
	private void sendCurrentMetadataSet() {
		getMetadataSets().sendToChannel(currentMetadataSet, this);
	}
	
	private void sendCurrentEncoderCount() {
		RetEncoderCount response = new RetEncoderCount();
		response.setName(channelName());
		response.setChannel(channelName());
		response.setEncoderCount(encoders.length);
		sendEncoderCount(response);
	}
	
	private void sendCurrentEncoders() {
		sendCurrentEncoderCount();
		for (int i = 0; i < encoders.length; i++) {
			sendCurrentCapturePreset(i);
			sendCurrentDestinationPreset(i);
		}
	}

	void sendEncoderIfUpdated(IngestEncoder requestedEncoder, boolean updated) {
		// Does nothing unless the encoder was actually updated and the channel is active.
		if (updated && active) {
			for (int i = 0; i < encoders.length; i++) {
				// Matches by identity, not equals, so only this exact encoder object counts; when
				// no slot holds it, nothing is sent or saved.
				if (encoders[i] == requestedEncoder) {
					sendCurrentCapturePreset(i);
					sendCurrentDestinationPreset(i);
					sendCurrentCanRecord();
					justConnect.save();
					return;
				}
			}
		}
	}

	private void sendCurrentDestinationPreset(int encoder) {
		// Negative indices are ignored; an index past the array sends null so a removed slot is
		// cleared on clients.
		if (encoder >= 0) {
			getDestinationPresets().sendToChannel((encoder < encoders.length) ? encoders[encoder].destinationPreset : null, encoder, this);
		}
	}

	private void sendCurrentCapturePreset(int encoder) {
		if (encoder >= 0) {
			// The clip length is sent along with the capture preset.
			getCapturePresets().sendToChannel((encoder < encoders.length) ? encoders[encoder].capturePreset : null, encoder, clipLength, this);
		}
	}

	private void sendEngineCapabilities()
	{
		EngineCapabilities caps = new EngineCapabilities();
		// Only the SDI transport constant sets this flag; capabilities are sent as 1 or 0.
		boolean sdiOrHDMI = (transport == TOA_TRANSPORT_SDI);
		caps.setChannel(channelName());
		caps.setName(channelName());
		caps.setSplitRecord(1);
		caps.setTimecodeOffset(1);
		caps.setStopOnTimecode(1);
		// Capture-card LTC also needs the device type to be an AJA device.
		caps.setTimecodeSourceCaptureCardLTC((sdiOrHDMI && AJADevice.isDevice(deviceType)) ? 1 : 0);
		caps.setTimecodeSourceComputerTime(1);
		caps.setTimecodeSourceEmbeddedSDI(sdiOrHDMI ? 1 : 0);
		caps.setTimecodeSourceLTCOverAudio(sdiOrHDMI ? 1 : 0);
		// VTR RS422 timecode and batch mode are always reported as unavailable.
		caps.setTimecodeSourceVTRRS422(0);
		caps.setModeBatch(0);
		caps.setModeCrash(1);
		caps.setModeScheduled(sdiOrHDMI ? 1 : 0);
		caps.setAudioMonitor(1);
		caps.setMarkers(1);
		sendEngineCapabilities(caps);
	}

}
