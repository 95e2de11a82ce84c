/*
 * Tracks a channel's engine errors and how much data its file outputs have queued. throwError uses
 * the numeric error code as an index into a table of per-code handlers and sends any other code
 * through a switch. task asks each valid output for its queued time and bytes through a callback.
 * Once every valid output has answered, the largest time and the largest bytes go to
 * updateOutputLevels. The peak-buffer fields persist across task calls until resetAfterRecording
 * or reset clears them.
 */
package com.fensabex.justconnect;

import java.util.ArrayList;
import java.util.List;

class IngestChannelDiagnostics {
	private static final String CURRENTTIMELEVELPROPERTY = "current-level-time";
	private static final String CURRENTBYTESLEVELPROPERTY = "current-level-bytes";
	private static final String[] FILEOUTPUTPROPERTIES = new String[]{CURRENTBYTESLEVELPROPERTY, CURRENTTIMELEVELPROPERTY};
	private static final long FILEBYTESLOGBOUNDARY = 250;  // megabytes
	private static final long FILEBYTESERRORBOUNDARY = 4096;  // megabytes
	/**
	 * Each entry's index is the error code that throwError looks it up by, so inserting or
	 * removing an entry moves every later code onto another handler.
	 */
	private transient List<IngestChannelDiagnosticsError> errors = new ArrayList<>();
	private int biggestBufferFrameCount;
	private long biggestBufferBytesCount;

	IngestChannelDiagnostics() {
		errors.add(new IngestChannelDiagnosticsError(true, 0, null));
		errors.add(new IngestChannelDiagnosticsError(true, 0, IngestChannelDiagnosticsError.STORAGE_SLOW_ERROR));
		errors.add(new IngestChannelDiagnosticsError(true, 0, null));
		errors.add(new IngestChannelDiagnosticsError(true, 0, null));
		errors.add(new IngestChannelDiagnosticsError(true, 0, null));
		errors.add(new IngestChannelDiagnosticsError(true, 1, IngestChannelDiagnosticsError.FRAMES_DROPPED_ERROR));
		errors.add(new IngestChannelDiagnosticsError(true, 0, null));
		errors.add(new IngestChannelDiagnosticsError(true, 0, IngestChannelDiagnosticsError.ENCODING_SLOW_ERROR));
		errors.add(new IngestChannelDiagnosticsError(true, 100, IngestChannelDiagnosticsError.MUXING_SLOW_ERROR));
		errors.add(new IngestChannelDiagnosticsError(false, -1, null));
		errors.add(new IngestChannelDiagnosticsError(true, -1, null));
		errors.add(new IngestChannelDiagnosticsError(true, 0, IngestChannelDiagnosticsError.FRAMES_DROPPED_ERROR));
		errors.add(new IngestChannelDiagnosticsError(true, -1, null));
		errors.add(new IngestChannelDiagnosticsError(true, 0, null));
	}


	void task(IngestChannelJIL channel, List<TMEOutput> outputs) {
		List<Double> times = new ArrayList<>();
		List<Double> bytes = new ArrayList<>();
		// Counted before querying so the callback knows how many answers to expect; with no valid
		// output the callback never runs and levels stay unchanged.
		long validOutputs = outputs.stream().filter(TMEOutput::isValid).count();
		for(TMEOutput output: outputs) {
			if (output.isValid()) {
				output.getProperties(channel, FILEOUTPUTPROPERTIES, properties -> {
					// A missing property counts as 0.0, and the cast requires the stored value to
					// be a Double.
					times.add((Double) properties.get(CURRENTTIMELEVELPROPERTY, 0.0));
					bytes.add((Double) properties.get(CURRENTBYTESLEVELPROPERTY, 0.0));
					// Each completion adds one entry to both lists, so levels are evaluated once
					// the lists hold one value per valid output.
					if (times.size() == validOutputs)  // this test will trigger only on the last completion.
						updateOutputLevels(channel, largestValue(times), largestValue(bytes));
				});
			}
		}
	}

	void throwError(TMEError error, IngestChannelJIL channel) {
		int code = error.getCode();
		// Codes 0 to 13 are handled by the table; negative or larger codes reach the switch.
		if (code >= 0 && code < errors.size()) {
			errors.get(code).throwError(error, channel);
			return;
		}

		switch (code) {
			case TMEError.TME_ERROR_NO_X264_LICENSE:
				IngestChannelDiagnosticsError.sendError(channel, "X264 not licensed");
				IngestChannelDiagnosticsError.logError(error, channel);
				return;
			// These three codes are only logged, without the unknown-error line.
			case TMEError.TME_ERROR_STOPPED_ON_NO_SIGNAL:
			case TMEError.TME_ERROR_CONTINUED_ON_NO_SIGNAL:
			case TMEError.TME_ERROR_NEW_RECORDING_ON_NO_SIGNAL:
				break;
			default:
				channel.logger.error("Unknown error recieved");
				break;
		}
		IngestChannelDiagnosticsError.logError(error, channel);
	}

	void resetAfterRecording() {
		biggestBufferFrameCount = 0;
		biggestBufferBytesCount = 0;
	}

	void reset() {
		resetAfterRecording();
	}

	private void updateOutputLevels(IngestChannelJIL channel, long time, long bytes) {
		// Overwritten on every update rather than kept as a peak, unlike the byte count below.
		biggestBufferFrameCount = channel.timebase.nanoSecondsToFrames(time);
		// Only a new byte peak is reported. For example, 300 MB followed by 280 MB logs once, and
		// nothing more is logged until a larger value arrives or a reset clears the peak.
		if (bytes > biggestBufferBytesCount) {
			long megabytes = bytesToMegabytes(bytes);
			if(megabytes > FILEBYTESLOGBOUNDARY)
				channel.logger.info("File output has " + megabytes + "MB queued.");
			// For example, 5000 MB passes both boundaries, so it logs twice and sends the storage
			// error.
			if(megabytes > FILEBYTESERRORBOUNDARY) {
				channel.logger.info("File output has " + megabytes + "MB queued, storage possibly too slow.");
				IngestChannelDiagnosticsError.sendError(channel, IngestChannelDiagnosticsError.STORAGE_SLOW_ERROR);
			}
			biggestBufferBytesCount = bytes;
		}
	}


	private static long bytesToMegabytes(long bytes) {
		// Integer division truncates, so 262,143,999 bytes gives 249 MB and stays under the 250
		// log boundary.
		return bytes / (1024 * 1024);
	}


	private static long largestValue(List<Double> values) {
		// Starting from 0 makes an empty list or all-negative values yield 0; longValue drops any
		// fraction.
		long largest = 0;
		for(Double value: values)
			if (value.longValue() > largest)
				largest = value.longValue();
		return largest;
	}
}
