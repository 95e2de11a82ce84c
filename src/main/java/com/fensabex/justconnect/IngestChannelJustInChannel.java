/*
 * Adapts a JustInChannel to one entry point that takes an untyped request object, tests it against
 * one request class after another, and forwards it, cast, to the matching interface method. Every
 * interface method here throws UnsupportedOperationException. A matched request therefore leaves
 * onRequest through that exception, and only an unmatched object, null included, gets a normal
 * result of false. Methods without a request parameter, such as the name and status getters and
 * the requestCurrent group, have no branch in the dispatcher. The dispatcher holds the instance
 * lock for the whole call, but the interface methods take no lock of their own.
 */
package com.fensabex.justconnect;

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
import com.fensabex.justin.interfaces.JustInChannel;

/**
 * The class and its implicit constructor are package-private, so only code in
 * com.fensabex.justconnect can create one or call onRequest. The public interface methods are open
 * to anyone holding a JustInChannel reference.
 */
class IngestChannelJustInChannel implements JustInChannel {
  // Dispatches a request to its handler; returns false for unknown request types.
  synchronized boolean onRequest(Object object) {
    // Branches are tested top to bottom and the first instanceof that holds wins. If one request
    // class ever extends another, the subtype's branch must sit above the supertype's or it is
    // never reached. A null argument fails every test and falls through to the final else.
    if (object instanceof RequestSettingFileNames) {
      // Handler names do not always mirror request class names: RequestSettingFileNames goes to
      // requestCapturePresets and RequestDestinationSettingFileNames to requestDestinationPresets.
      // A new branch has to be wired to the interface method, not to a name guessed from the
      // class.
      requestCapturePresets((RequestSettingFileNames) object);
    } else if (object instanceof RequestDestinationSettingFileNames) {
      requestDestinationPresets((RequestDestinationSettingFileNames) object);
    } else if (object instanceof RequestLoadUserDefaults) {
      requestLoadUserDefaults((RequestLoadUserDefaults) object);
    } else if (object instanceof RequestLoadCapturePreset) {
      requestLoadCapturePreset((RequestLoadCapturePreset) object);
    } else if (object instanceof RequestLoadDestinationPreset) {
      requestLoadDestinationPreset((RequestLoadDestinationPreset) object);
    } else if (object instanceof RequestFilename) {
      requestFilename((RequestFilename) object);
    } else if (object instanceof RequestInputURI) {
      requestInputURI((RequestInputURI) object);
    } else if (object instanceof SetRecordingMode) {
      setRecordingMode((SetRecordingMode) object);
    } else if (object instanceof RequestRecordingWithMetadata) {
      // A RequestRecordingWithMetadata starts recording through startRecordingWithFilename, and
      // the matching stop is StopRecordingWithMetadata on the next branch. The two are separate
      // classes, each checked on its own.
      startRecordingWithFilename((RequestRecordingWithMetadata) object);
    } else if (object instanceof StopRecordingWithMetadata) {
      stopRecording((StopRecordingWithMetadata) object);
    } else if (object instanceof RequestTimecodeSource) {
      requestTimecodeSource((RequestTimecodeSource) object);
    } else if (object instanceof CancelAlternativeStopRecording) {
      cancelAlternativeStopRecording((CancelAlternativeStopRecording) object);
    } else if (object instanceof RequestLock) {
      lockChannel((RequestLock) object);
    } else if (object instanceof RequestDevicePlaying) {
      setDevicePlaying((RequestDevicePlaying) object);
    } else if (object instanceof SetDeviceReversePlaying) {
      setDeviceReversePlaying((SetDeviceReversePlaying) object);
    } else if (object instanceof RequestDeviceRewind) {
      setDeviceRewinding((RequestDeviceRewind) object);
    } else if (object instanceof RequestDeviceFastForward) {
      setDeviceFastForwarding((RequestDeviceFastForward) object);
    } else if (object instanceof StepFrameForward) {
      stepFrameForward((StepFrameForward) object);
    } else if (object instanceof StepFrameBackward) {
      stepFrameBackward((StepFrameBackward) object);
    } else if (object instanceof CueVTRToTimecode) {
      // CueVTRToTimecode is handed to cueDeviceToTimecode. The transport branches from
      // RequestDevicePlaying down to EjectTape each map one request class to one device method.
      cueDeviceToTimecode((CueVTRToTimecode) object);
    } else if (object instanceof EjectTape) {
      ejectTape((EjectTape) object);
    } else if (object instanceof SetNewReelID) {
      // SetNewReelID lands in setReelID and, a few branches later, Split lands in splitMovie.
      // These are further cases where the method name changes or drops part of the class name.
      setReelID((SetNewReelID) object);
    } else if (object instanceof WriteReferenceMovie) {
      writeReferenceMovie((WriteReferenceMovie) object);
    } else if (object instanceof EnableLoopRecording) {
      enableLoopRecording((EnableLoopRecording) object);
    } else if (object instanceof Split) {
      splitMovie((Split) object);
    } else if (object instanceof SetDateFormat) {
      setDateFormat((SetDateFormat) object);
    } else if (object instanceof RequestEncoderCount) {
      requestEncoderCount((RequestEncoderCount) object);
    } else if (object instanceof SendVideoPreview) {
      sendVideoPreview((SendVideoPreview) object);
    } else if (object instanceof SendAudioPreview) {
      sendAudioPreview((SendAudioPreview) object);
    } else if (object instanceof SendTimecode) {
      sendTimecode((SendTimecode) object);
    } else if (object instanceof SendExtendedVTRInfo) {
      sendExtendedVTRInfo((SendExtendedVTRInfo) object);
    } else if (object instanceof SendDropframes) {
      sendDropframes((SendDropframes) object);
    } else if (object instanceof SendDiskStatus) {
      sendDiskStatus((SendDiskStatus) object);
    } else if (object instanceof SendMemoryStatus) {
      sendMemoryStatus((SendMemoryStatus) object);
    } else if (object instanceof RequestRTSPVideoPreview) {
      requestRTSPVideoPreview((RequestRTSPVideoPreview) object);
    } else if (object instanceof RequestMetadataSets) {
      requestMetadataSets((RequestMetadataSets) object);
    } else if (object instanceof RequestLoadMetadataSet) {
      requestLoadMetadataSet((RequestLoadMetadataSet) object);
    } else if (object instanceof UpdateMetadata) {
      // UpdateMetadata is routed to updatedMetadataSet, and UpdateNamingConvention further down to
      // updatedNamingConvention. The past-tense method names do not match the class names.
      updatedMetadataSet((UpdateMetadata) object);
    } else if (object instanceof SetMetadataWritingOption) {
      setMetadataWritingOption((SetMetadataWritingOption) object);
    } else if (object instanceof RequestNamingConventions) {
      requestNamingConventions((RequestNamingConventions) object);
    } else if (object instanceof RequestNamingConvention) {
      requestLoadNamingConvention((RequestNamingConvention) object);
    } else if (object instanceof UpdateNamingConvention) {
      updatedNamingConvention((UpdateNamingConvention) object);
    } else if (object instanceof SetVideoPreviewFPS) {
      setVideoPreviewFPS((SetVideoPreviewFPS) object);
    } else if (object instanceof DumpGStreamerPipelineGraph) {
      dumpGStreamerPipelineGraph((DumpGStreamerPipelineGraph) object);
    } else if (object instanceof SetEncoderCount) {
      setEncoderCount((SetEncoderCount) object);
    } else if (object instanceof SetTimecodeOffset) {
      setTimecodeOffset((SetTimecodeOffset) object);
    } else if (object instanceof RequestAudioPreview) {
      requestAudioPreview((RequestAudioPreview) object);
    } else if(object instanceof SetMarkers) {
      setMarkers((SetMarkers) object);
    } else if(object instanceof ScheduleEvents) {
      // ScheduleEvents goes to setScheduleEvents, and RequestScheduledRecording, the last
      // dispatched class, follows. Any new request class added to the interface needs its own
      // branch before the else, or it is reported as unknown.
      setScheduleEvents((ScheduleEvents) object);
    } else if(object instanceof RequestScheduledRecording) {
      requestScheduledRecording((RequestScheduledRecording) object);
    } else {
      // False means no branch matched, which includes null, and no handler ran.
      return false;
    }
    // Reached only when the matched handler returns normally. Since every handler below throws
    // UnsupportedOperationException, a matched request instead propagates that exception out of
    // onRequest while the lock is released.
    return true;
  }
  
  /**
   * Reached from the RequestSettingFileNames branch. Like every method below, it throws
   * unconditionally without reading its argument, so even a null argument produces
   * UnsupportedOperationException rather than a NullPointerException.
   */
  @Override
  public void requestCapturePresets(RequestSettingFileNames capturePresetNames) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestDestinationPresets(RequestDestinationSettingFileNames destinationPresetNames) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestLoadUserDefaults(RequestLoadUserDefaults loadUserDefaults) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestLoadCapturePreset(RequestLoadCapturePreset capturePreset) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestLoadDestinationPreset(RequestLoadDestinationPreset destinationPreset) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestFilename(RequestFilename requestFilename) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestInputURI(RequestInputURI requestInputURI) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void setRecordingMode(SetRecordingMode recordingMode) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void startRecordingWithFilename(RequestRecordingWithMetadata requestRecordingWithMetadata) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void stopRecording(StopRecordingWithMetadata stopRecording) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestTimecodeSource(RequestTimecodeSource timecodeSource) {
    throw new UnsupportedOperationException();
  }
  
  /**
   * Takes no request object and has no branch in onRequest, so it is reached only by a direct
   * call. The same holds for isInUse, canRecord, getClientName, getHostName and
   * getEngineFramerate.
   */
  @Override
  public String channelName() {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void cancelAlternativeStopRecording(CancelAlternativeStopRecording cancelAlternativeStopRecording) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void lockChannel(RequestLock requestLock) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void setDevicePlaying(RequestDevicePlaying playing) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void setDeviceReversePlaying(SetDeviceReversePlaying reversePlaying) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void setDeviceRewinding(RequestDeviceRewind requestDeviceRewind) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void setDeviceFastForwarding(RequestDeviceFastForward requestDeviceFastForward) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void stepFrameForward(StepFrameForward stepFrameForward) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void stepFrameBackward(StepFrameBackward stepFrameBackward) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void cueDeviceToTimecode(CueVTRToTimecode cueVTRToTimecode) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void ejectTape(EjectTape ejectTape) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void setReelID(SetNewReelID setNewReelID) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void writeReferenceMovie(WriteReferenceMovie writeReferenceMovie) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void enableLoopRecording(EnableLoopRecording enableLoopRecording) {
    throw new UnsupportedOperationException();
  }
  
  /**
   * Declared with a boxed Boolean return type. The body throws before any value is produced, and
   * it does not run under the onRequest lock.
   */
  @Override
  public Boolean isInUse() {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public Boolean canRecord() {
    throw new UnsupportedOperationException();
  }
  
  /**
   * getClientName and getHostName, just below it, return nothing either way; both throw as soon as
   * they are called.
   */
  @Override
  public String getClientName() {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public String getHostName() {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void splitMovie(Split split) {
    throw new UnsupportedOperationException();
  }
  
  /**
   * This and the four requestCurrent methods after it take no argument, so onRequest cannot route
   * to them. A caller must invoke them directly.
   */
  @Override
  public void requestCurrentPaths() {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestCurrentStatus() {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestCurrentDestinationPreset() {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestCurrentCapturePreset() {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestCurrentFilename() {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void setDateFormat(SetDateFormat dateFormat) {
    throw new UnsupportedOperationException();
  }
  
  /**
   * The signature uses Integer rather than int, but the body throws before any value is returned.
   */
  @Override
  public Integer getEngineFramerate() {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestEncoderCount(RequestEncoderCount encoderCount) {
    throw new UnsupportedOperationException();
  }
  
  /**
   * Reached from the RequestAudioPreview branch near the end of onRequest, away from the other
   * preview branches. The position does not change which handler runs while the request classes
   * stay unrelated.
   */
  @Override
  public void requestAudioPreview(RequestAudioPreview requestAudioPreview) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void sendVideoPreview(SendVideoPreview sendVideoPreview) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void sendAudioPreview(SendAudioPreview sendAudioPreview) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void sendTimecode(SendTimecode sendTimecode) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void sendExtendedVTRInfo(SendExtendedVTRInfo sendExtendedVTRInfo) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void sendDropframes(SendDropframes sendDropframes) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void sendDiskStatus(SendDiskStatus sendDiskStatus) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void sendMemoryStatus(SendMemoryStatus sendMemoryStatus) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestRTSPVideoPreview(RequestRTSPVideoPreview requestRTSPVideoPreview) {
    throw new UnsupportedOperationException();
  }
  
  /**
   * The only method whose parameter is a plain Integer, named channelIndex. No branch in onRequest
   * passes one, so it is reached only by a direct call, and it throws for any index, null
   * included.
   */
  @Override
  public void resetClippingCounterOnAudioChannel(Integer channelIndex) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestMetadataSets(RequestMetadataSets metadataSets) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestLoadMetadataSet(RequestLoadMetadataSet requestLoadMetadataSet) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void updatedMetadataSet(UpdateMetadata updateMetadata) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void setMetadataWritingOption(SetMetadataWritingOption writingOption) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestNamingConventions(RequestNamingConventions requestNamingConventions) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void requestLoadNamingConvention(RequestNamingConvention requestNamingConvention) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void updatedNamingConvention(UpdateNamingConvention updateNamingConvention) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void setVideoPreviewFPS(SetVideoPreviewFPS setVideoPreviewFPS) {
    throw new UnsupportedOperationException();
  }
  
  /**
   * Dispatched from the DumpGStreamerPipelineGraph branch. The body throws without reading the
   * request.
   */
  @Override
  public void dumpGStreamerPipelineGraph(DumpGStreamerPipelineGraph dumpGStreamerPipelineGraph) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void setEncoderCount(SetEncoderCount encoderCount) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void setTimecodeOffset(SetTimecodeOffset timecodeOffset) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setMarkers(SetMarkers markers) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setScheduleEvents(ScheduleEvents scheduleEvents) {
    throw new UnsupportedOperationException();
  }

  /**
   * The final instanceof branch before the false return leads here, so RequestScheduledRecording
   * is the last class onRequest recognises.
   */
  @Override
  public void requestScheduledRecording(RequestScheduledRecording requestScheduledRecording) {
    throw new UnsupportedOperationException();
  }
}
