/*
 * Models an outputcontainer object whose source is the channel's input and whose parent is the
 * channel's session, holding a list of TMEOutput children. An output counts as active only once
 * its childID is set, and most commands and queries walk a fresh list of those active outputs.
 * Start and end points are sent as a seconds-since-epoch time when that value is positive,
 * otherwise as a timecode string. completeOutputs and stopOutputs run the caller's callback from
 * per-output replies once every active output is complete, or once none remain active.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.Properties;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

class TMEOutputContainer extends TMEObject {
	private static final String OUTPUTCONTAINER = "outputcontainer";
	private static final String TARGET_TIMECODE = "target-timecode";
	private static final String TARGET_TIME = "target-time";
	private static final String END_TIMECODE = "end-timecode";
	private static final String END_TIME = "end-time";
	private static final String SPLIT = "split-now";
	private List<TMEOutput> outputs;
	/**
	 * Counts matching duration notifications since the last reset; notifyDuration sets it back to
	 * zero when it reaches the size of the outputs list.
	 */
	private int durationNotifications;

	TMEOutputContainer(IngestChannelJIL channel, IngestOutput ingestOutput) {
		super(OUTPUTCONTAINER, getProperties(channel, ingestOutput));
		parentID = channel.session.childID;
	}

	private static Properties getProperties(IngestChannelJIL channel, IngestOutput ingestOutput) {
		// The container is created with recording off and signal loss not treated as an error; a
		// start point is added only if the ingest output has a start timecode.
		Properties properties = new Properties(
				"source", channel.input.childID,
				"signal-loss-is-error", false,
				RECORDING_KEY, false
		);
		addStartTimecode(properties, ingestOutput);
		return properties;
	}

	/**
	 * Created lazily, so callers never see a null list through this method.
	 */
	List<TMEOutput> getOutputs() {
		if (outputs == null) {
			outputs = new ArrayList<>();
		}
		return outputs;
	}

	void setStartTimecode(IngestChannelJIL channel, IngestOutput ingestOutput) {
		Properties properties = new Properties();
		addStartTimecode(properties, ingestOutput);
		setProperties(channel, properties, () -> {
			// called when TME set start timecode
		});
	}

	void addOutput(IngestChannelJIL channel, Properties properties, List<String> uris, IngestCapturePreset chPreset) {
		TMEOutput output = new TMEOutput(properties);
		output.parentID = childID;
		output.setURIs(channel, uris, false);
		output.setCapturePreset(chPreset);
		getOutputs().add(output);
	}

	void updateLocations(TMENotify notify, IngestChannelJIL channel) {
		for (TMEOutput output : getActiveOutputs()) {
			// Only valid outputs whose childID equals the notification id receive the location
			// update.
			if (output.isValid() && notify.id.equals(output.childID)) {
				output.updateLocations(notify, channel);
			}
		}
	}

	/**
	 * True only when the first active output matching the file has exactly one location; false
	 * when it has several or no active output matches.
	 */
	boolean writeErrorOnFile(String filename) {
		for (TMEOutput output : getActiveOutputs()) {
			if (output.matchFile(filename)) {
				return (output.getLocations().size() == 1);
			}
		}
		return false;
	}

	/**
	 * Only the first matching output is examined because of the break. With a single location, it
	 * returns true if that output is the only active one. Otherwise it removes that output so the
	 * others keep recording, and returns false.
	 */
	boolean slowStorageOnFile(IngestChannelJIL channel, String filename) {
		List<TMEOutput> activeOutputs = getActiveOutputs();
		for (TMEOutput output : activeOutputs) {
			if (output.matchFile(filename)) {
				if (output.getLocations().size() == 1) {
					if (activeOutputs.size() == 1) {
						return true;
					} else {
						channel.logger.error("Removing output for " + filename + " due to slow storage, other outputs are active and will continue recording");
						output.remove(channel, () -> {
							channel.logger.info("Output was removed");
						});
					}
				}
				break;
			}
		}
		return false;
	}

	/**
	 * Start is complete when every output has been given a childID.
	 */
	boolean startComplete() {
		return (getActiveOutputCount() == getOutputs().size());
	}

	/**
	 * A null timecode switches recording off instead of setting an end point.
	 */
	void stopOnTimecode(IngestChannelJIL channel, IngestTimecode timecode) {
		if (timecode != null) {
			String timecodeString = timecode.getTimecode();
			Properties properties = new Properties();
			double secondsSinceEpoch = timecode.secondsSinceEpoch();
			if (secondsSinceEpoch > 0) {
				properties.put(END_TIME, secondsSinceEpoch);
			} else {
				properties.put(END_TIMECODE, timecodeString);
			}
			setProperties(channel, properties, () -> {
				channel.logger.info("Set stop-timecode to " + timecodeString);
			});
		} else {
			setProperties(channel, new Properties(RECORDING_KEY, false), () -> {
			});
		}
	}

	void cancelStopOnTimecode(IngestChannelJIL channel, boolean isTime) {
		Properties properties = new Properties();
		// Null serialization lets the null value be sent, which clears the end property; isTime
		// chooses which of the two end keys is cleared.
		properties.setSerializeNulls(true);
		properties.put(isTime ? END_TIME : END_TIMECODE, null);
		setProperties(channel, properties, () -> {
			channel.logger.info("Cleared stop-timecode");
		});
	}

	/**
	 * Each active output's URIs are fetched and stored as final. Every reply re-checks isComplete,
	 * so complete runs when a reply finds all active outputs complete.
	 */
	void completeOutputs(IngestChannelJIL channel, SimpleCallback complete) {
		for (TMEOutput output : getActiveOutputs()) {
			String[] propertyNames = {URI_KEY};
			output.getProperties(channel, propertyNames, (Properties properties) -> {
				output.setURIs(channel, properties.getStringList(URI_KEY), true);
				if (isComplete()) {
					complete.callback();
				}
			});
		}
	}

	/**
	 * Each removal reply checks whether any active output remains; complete runs when none do.
	 */
	void stopOutputs(IngestChannelJIL channel, SimpleCallback complete) {
		for (TMEOutput output : getActiveOutputs()) {
			output.remove(channel, () -> {
				if (stopComplete()) {
					complete.callback();
				}
			});
		}
	}

	void split(IngestChannelJIL channel) {
		setProperties(channel, new Properties(SPLIT, true), () -> {
			channel.logger.info("Did split recording");
		});
	}

	boolean notifyDuration(TMENotify notification) {
		if (isNotification(notification)) {
			// Example: with two outputs, the first matching notification returns false and the
			// second returns true, resetting the counter to zero.
			if (++durationNotifications == outputs.size()) {
				durationNotifications = 0;
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the current path of the first location of the first output, or an empty path when
	 * there is no output or no location.
	 */
	Path primaryPath() {
		if (getOutputs().size() > 0) {
			TMEOutput output = getOutputs().get(0);
			if (output.getLocations().size() > 0) {
				return output.getLocations().get(0).currentPath();
			}
		}
		return Paths.get("");
	}

	void setMarkers(IngestChannelJIL channel, TMEMarkers markers) {
		for (TMEOutput output : getActiveOutputs()) {
			output.setMarkers(channel, markers);
		}
	}

	/**
	 * Synchronized because it is called from the per-output reply callbacks in completeOutputs.
	 */
	private synchronized boolean isComplete() {
		for (TMEOutput output : getActiveOutputs()) {
			if (!output.isComplete()) {
				return false;
			}
		}
		return true;
	}

	private int getActiveOutputCount() {
		int count = 0;
		for (TMEOutput output : getOutputs()) {
			if (output.childID != null) {
				count++;
			}
		}
		return count;
	}

	private List<TMEOutput> getActiveOutputs() {
		List<TMEOutput> activeOutputs = new ArrayList<>();
		for (TMEOutput output : getOutputs()) {
			if (output.childID != null) {
				activeOutputs.add(output);
			}
		}
		return activeOutputs;
	}

	/**
	 * Synchronized because it is called from the per-output removal callbacks in stopOutputs.
	 */
	private synchronized boolean stopComplete() {
		return (getActiveOutputCount() == 0);
	}

	private static void addStartTimecode(Properties properties, IngestOutput ingestOutput) {
		if (ingestOutput.getStartTimecode() != null) {
			double secondsSinceEpoch = ingestOutput.getStartTimecode().secondsSinceEpoch();
			if (secondsSinceEpoch > 0) {
				properties.put(TARGET_TIME, secondsSinceEpoch);
			} else {
				properties.put(TARGET_TIMECODE, ingestOutput.getStartTimecode().getTimecode());
			}
		}
	}

	@Override
	String[] getObservableProperties() {
		String[] propertiesToObserve = {"first-timecode", "recording-status"};
		return propertiesToObserve;
	}

	@Override
	boolean isNotification(TMENotify notification) {
		if (super.isNotification(notification)) {
			return true;
		}
		for (TMEOutput output : getActiveOutputs()) {
			if (output.isNotification(notification)) {
				return true;
			}
		}
		return false;
	}
}
