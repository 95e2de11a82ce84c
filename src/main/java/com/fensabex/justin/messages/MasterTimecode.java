/*
 * Plain public fields with no methods or locking, so a reader sees whatever values the last writer
 * left.
 */
package com.fensabex.justin.messages;

/**
 * The last masterTimecode a JustInClientConnection received.
 */
public class MasterTimecode {
	public int hours;
	public int minutes;
	public int seconds;
	public int frames;
	public int source;
	public int refFlags;
	public int ltcFlags;
	public int ltcFramerate;
	public boolean closedCaptionsAvailable;
	public boolean ltcDropping;
}
