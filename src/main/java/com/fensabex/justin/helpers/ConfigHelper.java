package com.fensabex.justin.helpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class ConfigHelper {

	protected List<String> audioFormats;

	protected List<String> videoFormats;

	/**
	 * Relative path, resolved against the process working directory rather than the classpath.
	 */
	public static final String configFilePath = "src/main/java/com/fensabex/justin/helpers/";

	public ConfigHelper() {

		String audioFileFormats = configFilePath + "supportedAudioFormats.txt";
		String videoFileFormats = configFilePath + "supportedVideoFormats.txt";

		try {

			// Audio is read first. If it throws, video is never attempted and the constructor throws.
			audioFormats = readConfigFile(getInputStreamForFile(audioFileFormats));
			videoFormats = readConfigFile(getInputStreamForFile(videoFileFormats));

		} catch (Exception e) {
			throw new IllegalStateException("could not read the supported formats in " + configFilePath, e);
		}
	}

	public List<String> getAudioFormats() {
		return audioFormats;
	}

	public List<String> getVideoFormats() {
		return videoFormats;
	}

	private List<String> readConfigFile(InputStream inputStream) throws IOException {
		// One entry per line, decoded with the platform default charset; the stream is closed.
		try (inputStream) {
			return IOUtils.readLines(inputStream);
		}
	}

	private InputStream getInputStreamForFile(String filePath) throws FileNotFoundException {
		return new FileInputStream(new File(filePath));
	}
}
