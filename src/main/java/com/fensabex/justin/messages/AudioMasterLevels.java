package com.fensabex.justin.messages;

import java.util.ArrayList;

/**
 * The dB values of the last audioMasterLevels a JustInClientConnection received.
 */
public class AudioMasterLevels {
	public ArrayList<Double> dbValues;
}
