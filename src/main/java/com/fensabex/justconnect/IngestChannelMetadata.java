/*
 * Collects per-clip metadata as string pairs keyed by fixed Just_In_* names and substitutes them
 * into command strings. Setters fill the map from the clip path, timecodes, capture preset and a
 * custom date format, and reset empties it between clips. renameMetadataFields replaces %-prefixed
 * names inline. renameScriptFields swaps $-prefixed names for positional $N placeholders and
 * collects their values in an argument list.
 */
package com.fensabex.justconnect;

import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class IngestChannelMetadata {

	private static final String METADATA_PREFIX = "%";
	private static final String SCRIPT_PREFIX = "$";
	private static final String JUST_IN_CLIPNAME = "Just_In_Clipname";
	private static final String JUST_IN_FULL_CLIPNAME = "Just_In_Full_Clipname";
	private static final String JUST_IN_TIMECODE_SOURCE = "Just_In_Timecode_Source";
	private static final String JUST_IN_CONTAINER = "Just_In_Container";
	private static final String JUST_IN_FRAMERATE = "Just_In_Framerate";
	private static final String JUST_IN_ASPECT_RATIO = "Just_In_Aspect_Ratio";
	private static final String JUST_IN_CAPTURE_CODEC = "Just_In_Capture_Codec";
	private static final String JUST_IN_AUDIO_CHANNELS = "Just_In_Audio_Channels";
	private static final String JUST_IN_CAPTURE_RESOLUTION = "Just_In_Capture_Resolution";
	private static final String JUST_IN_CAPTURE_WIDTH = "Just_In_Capture_Width";
	private static final String JUST_IN_CAPTURE_HEIGHT = "Just_In_Capture_Height";
	private static final String JUST_IN_CAPTURE_DURATION = "Just_In_Capture_Duration";
	private static final String JUST_IN_CAPTURE_INPOINT = "Just_In_Capture_Inpoint";
	private static final String JUST_IN_CAPTURE_OUTPOINT = "Just_In_Capture_Outpoint";
	private static final String JUST_IN_CUSTOM_DATE = "Just_In_Custom_Date";

	/**
	 * Values by key; put drops null keys and values, so a missing value leaves any earlier entry
	 * in place.
	 */
	private transient Map<String, String> metadata = new HashMap<>();

	/**
	 * Start frame of the clip, used by setDuration to compute the outpoint; it is 0 until
	 * setFirstTimecode is called.
	 */
	private transient int firstTimecode;

	void setClipname(Path path) {
		put(JUST_IN_CLIPNAME, path.getFileName().toString());
		put(JUST_IN_FULL_CLIPNAME, path.toString());
	}

	void setFirstTimecode(int firstTimecode, Timebase timebase) {
		this.firstTimecode = firstTimecode;
		put(JUST_IN_CAPTURE_INPOINT, timebase.framesToSMPTEString(firstTimecode));
	}

	/**
	 * Stores the duration and the last frame's timecode, and returns the duration string. The
	 * outpoint is inclusive: a first frame of 100 and a length of 50 frames give frame 149.
	 */
	String setDuration(int frames, Timebase timebase) {
		String value = timebase.framesToSMPTEString(frames);
		put(JUST_IN_CAPTURE_DURATION, value);
		put(JUST_IN_CAPTURE_OUTPOINT, timebase.framesToSMPTEString(firstTimecode + frames - 1));
		return value;
	}

	void setTimecodeSource(int timecodeSource) {
		put(JUST_IN_TIMECODE_SOURCE, TMEInput.getTimecodeSourceName(timecodeSource));
	}

	/**
	 * Looks up the date pattern stored under Just_In_Custom_Date in the named metadata set; with
	 * no pattern, nothing is stored. An invalid pattern makes DateTimeFormatter.ofPattern throw
	 * IllegalArgumentException to the caller.
	 */
	void setCustomDate(IngestMetadataSets metadataSets, String name, LocalDateTime localDateTime, IngestChannel ingestChannel) {
		final String value = metadataSets.currentValueForKey(metadataSets.findWithName(name), JUST_IN_CUSTOM_DATE, ingestChannel);
		if (value != null) {
			final DateTimeFormatter formatter = DateTimeFormatter.ofPattern(value);
			put(JUST_IN_CUSTOM_DATE, localDateTime.format(formatter));
		}
	}

	void setCapturePresetMetadata(IngestCapturePreset preset) {
		put(JUST_IN_CONTAINER, preset.getContainerName());
		// Each known frame-rate constant maps to a display string; any other value stores a
		// question mark.
		switch (preset.getFrameRate()) {
			case IngestCapturePreset.FRAMERATE_2398:
				put(JUST_IN_FRAMERATE, "23.976");
				break;
			case IngestCapturePreset.FRAMERATE_24:
				put(JUST_IN_FRAMERATE, "24");
				break;
			case IngestCapturePreset.FRAMERATE_25:
				put(JUST_IN_FRAMERATE, "25");
				break;
			case IngestCapturePreset.FRAMERATE_2997:
				put(JUST_IN_FRAMERATE, "29.97");
				break;
			case IngestCapturePreset.FRAMERATE_30:
				put(JUST_IN_FRAMERATE, "30");
				break;
			case IngestCapturePreset.FRAMERATE_50:
				put(JUST_IN_FRAMERATE, "50");
				break;
			case IngestCapturePreset.FRAMERATE_5994:
				put(JUST_IN_FRAMERATE, "59.94");
				break;
			case IngestCapturePreset.FRAMERATE_60:
				put(JUST_IN_FRAMERATE, "60");
				break;
			default:
				put(JUST_IN_FRAMERATE, "?");
				break;
		}
		// Only the two known aspect ratios are written; for any other value, the previous clip's
		// entry remains unless reset ran first.
		if (preset.getAspectRatio() == IngestCapturePreset.ASPECT_16_TO_9) {
			put(JUST_IN_ASPECT_RATIO, "16:9");
		} else if (preset.getAspectRatio() == IngestCapturePreset.ASPECT_4_TO_3) {
			put(JUST_IN_ASPECT_RATIO, "4:3");
		}
		put(JUST_IN_CAPTURE_CODEC, preset.getCodec());
		put(JUST_IN_AUDIO_CHANNELS, Integer.toString(preset.getActualAudioChannels()));
		put(JUST_IN_CAPTURE_RESOLUTION, preset.getVideoWidth() + "x" + preset.getVideoHeight());
		put(JUST_IN_CAPTURE_WIDTH, Integer.toString(preset.getVideoWidth()));
		put(JUST_IN_CAPTURE_HEIGHT, Integer.toString(preset.getVideoHeight()));
	}

	void reset() {
		metadata.clear();
	}

	/**
	 * Replaces every %Key with its value; for example, %Just_In_Capture_Width becomes 1920 for a
	 * 1920-wide preset. Names not in the map stay as typed.
	 */
	String renameMetadataFields(String command) {
		String value = command;
		for (Map.Entry<String, String> entry : metadata.entrySet()) {
			value = value.replace(METADATA_PREFIX + entry.getKey(), entry.getValue());
		}
		return value;
	}

	/**
	 * Rewrites $Key references as positional placeholders and appends their values to args. The
	 * full clip name always goes in first as $0, and if it is absent, null is added. Every other
	 * key found in the command gets $N, where N is the list size before its value is added, so
	 * indices match list positions only when args arrives empty. For example, with empty args, cp
	 * $Just_In_Full_Clipname $Just_In_Clipname becomes cp $0 $1 with args holding the full path
	 * and then the file name.
	 */
	String renameScriptFields(String command, List<String> args) {
		String value = command;
		args.add(metadata.get(JUST_IN_FULL_CLIPNAME)); // JUST_IN_FULL_CLIPNAME with $0
		value = value.replace(SCRIPT_PREFIX + JUST_IN_FULL_CLIPNAME, "$0");
		for (Map.Entry<String, String> entry : metadata.entrySet()) {
			final String key = SCRIPT_PREFIX + entry.getKey();
			if (value.contains(key)) {
				value = value.replace(key, SCRIPT_PREFIX + args.size());
				args.add(entry.getValue());
			}
		}
		return value;
	}

	/**
	 * Ignores null keys and values, so setters can pass unset preset fields without storing null.
	 */
	private void put(String key, String value) {
		if (key != null && value != null) {
			metadata.put(key, value);
		}
	}
}
