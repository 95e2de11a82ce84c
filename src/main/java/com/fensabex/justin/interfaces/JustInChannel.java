/*
 * Declares the commands one running capture channel accepts, each passed in as a message object
 * from com.fensabex.justin whose type names the command. Nearly every method returns void, so the
 * caller gets no answer from the call itself; the only reply path the shown interfaces offer is
 * the JustInResponder passed to JustInChannelControl.startChannel, which is also where a
 * JustInChannel instance comes from. The few value-returning methods (channelName, isInUse,
 * canRecord, getClientName, getHostName, getEngineFramerate) are the synchronous exceptions.
 */
package com.fensabex.justin.interfaces;

import com.fensabex.justin.CancelAlternativeStopRecording;
import com.fensabex.justin.CueVTRToTimecode;
import com.fensabex.justin.DumpGStreamerPipelineGraph;
import com.fensabex.justin.EjectTape;
import com.fensabex.justin.EnableLoopRecording;
import com.fensabex.justin.RequestAudioPreview;
import com.fensabex.justin.RequestDestinationSettingFileNames;
import com.fensabex.justin.RequestDeviceFastForward;
import com.fensabex.justin.RequestDevicePlaying;
import com.fensabex.justin.RequestDeviceRewind;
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
import com.fensabex.justin.RequestRecordingWithMetadata;
import com.fensabex.justin.RequestScheduledRecording;
import com.fensabex.justin.RequestSettingFileNames;
import com.fensabex.justin.RequestTimecodeSource;
import com.fensabex.justin.ScheduleEvents;
import com.fensabex.justin.SendAudioPreview;
import com.fensabex.justin.SendDiskStatus;
import com.fensabex.justin.SendDropframes;
import com.fensabex.justin.SendExtendedVTRInfo;
import com.fensabex.justin.SendMemoryStatus;
import com.fensabex.justin.SendTimecode;
import com.fensabex.justin.SendVideoPreview;
import com.fensabex.justin.SetDateFormat;
import com.fensabex.justin.SetDeviceReversePlaying;
import com.fensabex.justin.SetEncoderCount;
import com.fensabex.justin.SetMarkers;
import com.fensabex.justin.SetMetadataWritingOption;
import com.fensabex.justin.SetNewReelID;
import com.fensabex.justin.SetRecordingMode;
import com.fensabex.justin.SetTimecodeOffset;
import com.fensabex.justin.SetVideoPreviewFPS;
import com.fensabex.justin.Split;
import com.fensabex.justin.StepFrameBackward;
import com.fensabex.justin.StepFrameForward;
import com.fensabex.justin.StopRecordingWithMetadata;
import com.fensabex.justin.UpdateMetadata;
import com.fensabex.justin.UpdateNamingConvention;
import com.fensabex.justin.WriteReferenceMovie;

/**
 * The shown source of instances is JustInChannelControl.startChannel, called with a
 * VideoInputChannel and a JustInResponder.
 */
public interface JustInChannel {
	public void requestCapturePresets(RequestSettingFileNames requestSettingFileNames);

	public void requestDestinationPresets(RequestDestinationSettingFileNames requestDestinationPresets);

	public void requestLoadUserDefaults(RequestLoadUserDefaults requestLoadUserDefaults);

	public void requestLoadCapturePreset(RequestLoadCapturePreset requestLoadPreset);

	public void requestLoadDestinationPreset(RequestLoadDestinationPreset requestLoadableDestinationPreset);

	public void requestFilename(RequestFilename requestFilename);

	public void requestInputURI(RequestInputURI requestInputURI);

	public void setRecordingMode(SetRecordingMode setRecordingMode);

	/**
	 * The parameter is a RequestRecordingWithMetadata, not a filename, so any filename has to
	 * travel inside that message; stopRecording likewise takes a StopRecordingWithMetadata.
	 */
	public void startRecordingWithFilename(RequestRecordingWithMetadata requestRecording);

	public void stopRecording(StopRecordingWithMetadata stopRecordingWithMetadata);

	public void requestTimecodeSource(RequestTimecodeSource requestTimecodeSource);

	public String channelName();

	public void cancelAlternativeStopRecording(CancelAlternativeStopRecording cancelAlternativeStopRecording);

	public void lockChannel(RequestLock requestLock);

	public void setDevicePlaying(RequestDevicePlaying requestDevicePlaying);

	public void setDeviceReversePlaying(SetDeviceReversePlaying setDeviceReversePlaying);

	public void setDeviceRewinding(RequestDeviceRewind requestDeviceRewind);

	public void setDeviceFastForwarding(RequestDeviceFastForward requestDeviceFastForward);

	public void stepFrameForward(StepFrameForward stepFrameForward);

	public void stepFrameBackward(StepFrameBackward stepFrameBackward);

	/**
	 * The parameter type is CueVTRToTimecode while the method says Device, so search by the type
	 * name when tracing callers.
	 */
	public void cueDeviceToTimecode(CueVTRToTimecode cueVTRToTimecode);

	public void ejectTape(EjectTape ejectTape);

	public void setReelID(SetNewReelID setReelID);

	public void writeReferenceMovie(WriteReferenceMovie writeReferenceMovie);

	public void enableLoopRecording(EnableLoopRecording enableLoopRecording);

	/**
	 * isInUse and canRecord return a boxed Boolean, so the type allows null; unboxing the result
	 * directly, as in an if condition, throws NullPointerException when it is null.
	 */
	public Boolean isInUse();

	public Boolean canRecord();

	public String getClientName();

	public String getHostName();

	public void splitMovie(Split split);

	/**
	 * The requestCurrent methods take no argument and return void, so their results can only
	 * arrive through some other path, such as the responder the channel was started with.
	 */
	public void requestCurrentPaths();

	public void requestCurrentStatus();

	public void requestCurrentDestinationPreset();

	public void requestCurrentCapturePreset();

	public void requestCurrentFilename();

	public void setDateFormat(SetDateFormat setDateFormat);

	/**
	 * Integer rather than int, so a null result is possible and must be checked before any
	 * arithmetic.
	 */
	public Integer getEngineFramerate();

	public void requestEncoderCount(RequestEncoderCount requestEncoderCount);

	public void sendVideoPreview(SendVideoPreview sendVideoPreview);

	public void sendAudioPreview(SendAudioPreview sendAudioPreview);

	public void sendTimecode(SendTimecode sendTimecode);

	public void sendExtendedVTRInfo(SendExtendedVTRInfo sendExtendedVTRInfo);

	public void sendDropframes(SendDropframes sendDropframes);

	public void sendDiskStatus(SendDiskStatus sendDiskStatus);

	public void sendMemoryStatus(SendMemoryStatus sendMemoryStatus);

	public void requestRTSPVideoPreview(RequestRTSPVideoPreview requestRTSPVideoPreview);

	/**
	 * The only command taking a bare value instead of a message object; no range for audioChannel
	 * is stated here, and the Integer type allows null.
	 */
	public void resetClippingCounterOnAudioChannel(Integer audioChannel);

	public void requestAudioPreview(RequestAudioPreview requestAudioPreview);

	public void requestMetadataSets(RequestMetadataSets requestMetadataSets);

	public void requestLoadMetadataSet(RequestLoadMetadataSet requestLoadableMetadataSet);

	public void updatedMetadataSet(UpdateMetadata updateMetadata);

	public void setMetadataWritingOption(SetMetadataWritingOption setMetadataWritingOption);

	public void requestNamingConventions(RequestNamingConventions requestNamingConventions);

	public void requestLoadNamingConvention(RequestNamingConvention requestLoadableNamingConvention);

	/**
	 * A class implementing both this interface and JustInResponder gets two overloads of
	 * updatedNamingConvention, chosen at compile time by the argument type (UpdateNamingConvention
	 * here, NamingConvention there); setMarkers overloads the same way with SetMarkers and
	 * RetSetMarkers.
	 */
	public void updatedNamingConvention(UpdateNamingConvention namingConvention);

	public void setVideoPreviewFPS(SetVideoPreviewFPS videoPreviewFPS);

	public void dumpGStreamerPipelineGraph(DumpGStreamerPipelineGraph dumpGStreamerPipelineGraph);

	public void setEncoderCount(SetEncoderCount setEncoderCount);

	public void setTimecodeOffset(SetTimecodeOffset timecodeCorrection);

	public void setMarkers(SetMarkers markers);

	public void setScheduleEvents(ScheduleEvents scheduleEvents);

	public void requestScheduledRecording(RequestScheduledRecording requestScheduledRecording);
}
