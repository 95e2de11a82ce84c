/*
 * Static helpers that format timecodes, spot XML packets and turn booleans into ints.
 */
package com.fensabex.justsuite;

public class JustSuiteUtils { //ueberlegen, ob diese in die JustSuiteGlobals reinverschmolzen werden koennen

	public static final String TIMECODE_FORMAT = "%02d:%02d:%02d:%02d";
	
	
	/**
	 * Each field is padded to two digits: 1, 2, 3, 4 gives "01:02:03:04".
	 */
	public static String timeCodeToString(int _hours, int _minutes, int _seconds, int _frames){
		return String.format(TIMECODE_FORMAT, _hours,_minutes,_seconds,_frames);
	}
	
	/**
	 * Only the first and last bytes are checked, and an empty packet returns false.
	 */
	public static boolean isXMLMessage(byte[] packet){
		return (packet.length > 0) && (packet[0] == '<') && (packet[packet.length-1] == '>');
	}
	
	public static Integer bool2Int(boolean _v){
		return _v ? 1 : 0;
	}  
}
