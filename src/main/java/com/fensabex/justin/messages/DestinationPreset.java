package com.fensabex.justin.messages;

/**
 * A destination preset as retLoadedDestinationPreset reports it to a JustInClientConnection.
 */
public class DestinationPreset {
	public int containerType;
	public int redundancyType;
	public int pathType;
	public int destinationPresetID;
	public String name;
	public String path;
}
