package com.fensabex.justin.messages;

/**
 * A capture preset as retLoadedSetting reports it to a JustInClientConnection.
 */
public class CapturePreset {
	public int aspectRatio;
	public int tvNorm;
	public int audioChannels;
	public int timecodeSource;
	public int container;
	public int framerate;
	public int videoWidth;
	public int videoHeight;
	public int audioAlignment;
	public int capturePresetID;
	public String name;
	public String componentString;
	public String codecName;
	public String fileName;
	public String clipLength;
}
