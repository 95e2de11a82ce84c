/*
 * Holds one error code's handling rules and repeat state, and decides whether each occurrence is
 * logged and when it is sent to the channel as an EngineError. A negative threshold never sends,
 * zero sends every occurrence with its own messages, and a positive threshold sends repeatLog once
 * after that many occurrences. The repeat count keeps growing only while each occurrence comes
 * within a minute of the previous one. The static sendError builds the EngineError and hands it to
 * the channel; the diagnostics class also calls it directly.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.EngineError;

import java.util.Date;

class IngestChannelDiagnosticsError {
	static final String STORAGE_SLOW_ERROR = "Storage too slow";
	static final String ENCODING_SLOW_ERROR = "Encoding too slow";
	static final String MUXING_SLOW_ERROR = "Muxing too slow";
	static final String FRAMES_DROPPED_ERROR = "Frames dropped";
	private static final long ONEMINUTE = 60 * 1000;
	private boolean log;  // must be initialized.
	private long totalCount;  // don't initialize.
	private long repeatCount;  // don't initialize.
	private long repeatTime;  // don't initialize.
	private long repeatThreshold;  // must be initialized.
	private String repeatLog;  // may need to be initialized.
	private boolean repeatLogSent;  // don't initialize


	IngestChannelDiagnosticsError(boolean log, long repeatThreshold, String repeatLog) {
		this.log = log;
		this.repeatThreshold = repeatThreshold;
		this.repeatLog = repeatLog;
	}


	void throwError(TMEError error, IngestChannelJIL channel) {
		if (this.log)
			logError(error, channel);
		this.totalCount++;
		long time = new Date().getTime();
		// repeatTime starts at 0, so the first occurrence always resets. The gap is measured from
		// the previous occurrence rather than the first, so a steady stream never resets.
		if (time - this.repeatTime > ONEMINUTE) {  // It's been a while since the last error, reset the count.
			this.repeatCount = 0;
			this.repeatLogSent = false;
		}
		this.repeatTime = time;

		if (this.repeatThreshold >= 0)
			if (this.repeatThreshold == 0)
				sendError(channel, error.getMessage(), error.getShortMessage());
			else if (!this.repeatLogSent) {  // This test handles the case where threshold is reached but errors keep flowing.
				this.repeatCount++;
				if (this.repeatCount >= this.repeatThreshold) {  // reached the threshold
					sendError(channel, this.repeatLog);
					this.repeatLogSent = true;
				}
			}
	}


	static void logError(TMEError error, IngestChannelJIL channel) {
		channel.logger.error(error);
	}


	static void sendError(IngestChannelJIL channel, String error, String shortError) {
		// Create the error objects:
		EngineError exportError = new EngineError();
		EngineError.Error errorDetails = new EngineError.Error();
		EngineError.Error.ErrorUserInfo errorUserInfo = new EngineError.Error.ErrorUserInfo();
		errorUserInfo.setNSLocalizedDescription(error);
		errorUserInfo.setNSLocalizedFailureReason("");
		errorUserInfo.setNSLocalizedRecoverySuggestion("");
		// Every error sent through here carries code 2 and domain "local", whatever its source.
		errorDetails.setErrorCode(2);
		errorDetails.setErrorDomain("local");
		errorDetails.setErrorUIDescription(shortError);
		errorDetails.setErrorUserInfo(errorUserInfo);
		exportError.setChannel(channel.channelName());
		exportError.setName(channel.channelName());
		exportError.setError(errorDetails);
		channel.throwError(exportError);
	}


	static void sendError(IngestChannelJIL channel, String shortError) {
		// The single text serves as both the long description and the short UI description.
		sendError(channel, shortError, shortError);
	}
}
