/*
 * Defines two audio format constants, each holding a fixed integer (16 or 24) that getValue
 * returns.
 */
package com.fensabex.justin.enums;

public enum AudioFormat {
	AUDIO_FORMAT_16_BIT(16),
	AUDIO_FORMAT_24_BIT(24);
	
	private final int value;
	
	private AudioFormat(int newValue) {
		value = newValue;
	}
	
	public int getValue() {
		return value;
	}
}
