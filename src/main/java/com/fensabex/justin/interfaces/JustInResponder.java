/*
 * Declares the callbacks through which a channel reports back: names of presets, metadata sets and
 * naming conventions, loaded items, lock confirmation, timecode and audio levels, recording and
 * device status, errors, capabilities, markers and schedule updates. An implementation is passed
 * to JustInChannelControl.startChannel. Every method returns void and, apart from setClientName,
 * takes one message object from com.fensabex.justin, so a responder cannot hand a value back to
 * whoever calls it.
 */
package com.fensabex.justin.interfaces;

import com.fensabex.justin.AudioMasterLevels;
import com.fensabex.justin.CanControlVTR;
import com.fensabex.justin.CanRecord;
import com.fensabex.justin.CurrentFilename;
import com.fensabex.justin.DestinationPresets;
import com.fensabex.justin.DeviceChangedMode;
import com.fensabex.justin.EngineCapabilities;
import com.fensabex.justin.EngineError;
import com.fensabex.justin.EngineMemoryData;
import com.fensabex.justin.LastNamingConvention;
import com.fensabex.justin.LoadedMetadataSet;
import com.fensabex.justin.LoadedNamingConvention;
import com.fensabex.justin.MasterTimecode;
import com.fensabex.justin.MetadataSets;
import com.fensabex.justin.MovieWriterError;
import com.fensabex.justin.NamingConvention;
import com.fensabex.justin.NamingConventions;
import com.fensabex.justin.RecordingStatus;
import com.fensabex.justin.RetConfirmLock;
import com.fensabex.justin.RetEncoderCount;
import com.fensabex.justin.RetLoadedDestinationPreset;
import com.fensabex.justin.RetLoadedSetting;
import com.fensabex.justin.RetRequestFilename;
import com.fensabex.justin.RetRequestInputURI;
import com.fensabex.justin.RetRequestSettingFileNames;
import com.fensabex.justin.RetSetMarkers;
import com.fensabex.justin.RtspVideoPreviewPathAvailable;
import com.fensabex.justin.UpdateScheduleEvent;

public interface JustInResponder {

	/**
	 * Same signature as JustInSimpleResponse.setClientName, so a class implementing both
	 * interfaces satisfies both with one method.
	 */
	public void setClientName(String clientName);

	public void sendCapturePresetNames(RetRequestSettingFileNames retRequestSettingFileNames);

	public void sendDestinationPresetNames(DestinationPresets destinationPresets);

	public void sendMetadataSetNames(MetadataSets metadataSets);

	public void sendNamingConventionNames(NamingConventions namingConventions);

	public void confirmLock(RetConfirmLock retConfirmLock);

	public void loadedCapturePreset(RetLoadedSetting retLoadedSetting);

	public void loadedDestinationPreset(RetLoadedDestinationPreset retLoadedDestinationPreset);

	public void loadedNamingConvention(LoadedNamingConvention loaded);

	public void loadedMetadataSet(LoadedMetadataSet loaded);

	public void updateTimecode(MasterTimecode timecode);

	public void audioMasterLevels(AudioMasterLevels audioMasterLevels);

	public void canRecord(CanRecord canRecord);

	public void updateRecordingStatus(RecordingStatus updateRecordingStatus);

	public void confirmFilename(RetRequestFilename retRequestFilename);

	public void confirmInputURI(RetRequestInputURI retRequestInputURI);

	public void currentFilename(CurrentFilename currentFilename);

	public void deviceChangedMode(DeviceChangedMode deviceChangedMode);

	/**
	 * Despite its name, throwError is a plain void method that delivers an EngineError as an
	 * argument and declares no exception, so reporting an error does not unwind the caller.
	 */
	public void throwError(EngineError engineError);

	public void canControlVTR(CanControlVTR canControlVTR);

	public void sendEngineMemoryData(EngineMemoryData engineMemoryData);

	public void lastNamingConvention(LastNamingConvention lastNamingConvention);

	public void sendEncoderCount(RetEncoderCount retEncoderCount);

	public void movieWriterErrorOccured(MovieWriterError movieWriterError);

	public void videoPreviewAvailable(RtspVideoPreviewPathAvailable videoPreviewPathAvailable);

	public void updatedNamingConvention(NamingConvention namingConvention);

	public void sendEngineCapabilities(EngineCapabilities engineCapabilities);

	/**
	 * Receives a RetSetMarkers, a different type from the SetMarkers a channel accepts, so the two
	 * cannot be passed interchangeably.
	 */
	public void setMarkers(RetSetMarkers retSetMarkers);

	public void updateScheduleEvent(UpdateScheduleEvent updateScheduleEvent);

}
