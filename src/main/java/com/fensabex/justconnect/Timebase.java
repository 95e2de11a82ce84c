/*
 * Converts between frame counts, SMPTE hour:minute:second:frame values, nanoseconds and Calendar
 * time of day for eight frame rates selected by index constants. One instance per rate is created
 * lazily and cached. Its constructor fills three tables with one entry per frame of an hour,
 * giving the frame, second and minute digits, and skips drop-frame numbers for 29.97 and 59.94.
 * Conversions split a frame count into whole hours plus a table index, and reverse conversions
 * search the tables.
 */
package com.fensabex.justconnect;

import java.util.Calendar;

class Timebase {
	static final int FRAMERATE_2398 = 0;	// 23.98 non drop frame
	static final int FRAMERATE_24 = 1;		// 24.0 film
	static final int FRAMERATE_25 = 2;
	static final int FRAMERATE_2997 = 3;	// 29.97
	static final int FRAMERATE_30 = 4;
	static final int FRAMERATE_50 = 5;
	static final int FRAMERATE_5994 = 6;	// 59.94
	static final int FRAMERATE_60 = 7;

	private static final double[] timebaseRealFPS = {23.98, 24.0, 25.0, 29.97, 30.0, 50.0, 59.94, 60.0};
	private static final int[] timebaseFPS = {24, 24, 25, 30, 30, 50, 60, 60};						// framesPerSecond, ie 24
	/**
	 * Drop-frame rates leave out the skipped numbers, for example 108000 - 2 × 54 = 107892 at
	 * 29.97.
	 */
	private static final int[] timebaseFPH = {86400, 86400, 90000, 107892, 108000, 180000, 215784, 216000};	// FRAMES per HOUR
	/**
	 * Frame numbers skipped at the start of each minute not divisible by ten; zero means non-drop.
	 */
	private static final int[] timebaseIsDFT = {0, 0, 0, 2, 0, 0, 4, 0};
	private static Timebase[] timebases = new Timebase[8];

	private int timebaseIndex;
	private int framesPerSecond;
	private int framesPerHour;
	private int framesPerDay;
	private int[] convertFrame;
	private int[] convertSecond;
	private int[] convertMinute;
	private long nanoSecondsPerFrame;

	/**
	 * The index must be one of the FRAMERATE constants, 0 to 7, or the array access throws.
	 */
	static Timebase timebaseForFrameRate(int timebaseIndex) {
		if (timebases[timebaseIndex] == null) {
			timebases[timebaseIndex] = new Timebase(timebaseIndex);
		}
		return timebases[timebaseIndex];
	}

	private Timebase(int timebaseIndex) {
		this.timebaseIndex = timebaseIndex;
		initTimeBase();
	}

	private void initTimeBase() {
		double realFramesPerSecond = timebaseRealFPS[timebaseIndex];
		framesPerSecond = timebaseFPS[timebaseIndex];	// 25/50 for PAL
		framesPerHour = timebaseFPH[timebaseIndex];	// 90000 for PAL
		framesPerDay = framesPerHour * 24;	// 86400 * 24 for 24fps
		int drop = timebaseIsDFT[timebaseIndex];		// frames dropped every minute, except minutes ending in "0" --- DF timecode only!
		convertFrame = new int[framesPerHour];		// one entry per frame of an hour
		convertSecond = new int[framesPerHour];	// one entry per frame of an hour
		convertMinute = new int[framesPerHour];	// one entry per frame of an hour
		// Truncated to whole nanoseconds, for example 1e9 / 25 = 40000000 at 25 fps.
		nanoSecondsPerFrame = (long)(1000000000.00 / realFramesPerSecond);
		int f = 0, s = 0, m = 0;
		for (int i = 0; i < framesPerHour; i++) {
			convertFrame[i] = f;
			convertSecond[i] = s;
			convertMinute[i] = m;
			f++;
			if (f == framesPerSecond) {
				f = 0;
				s++;
				if (s == 60) {
					s = 0;
					m++;
				}
				// dropframe adjustment, skip the first frame numbers of second 00 in all minutes not divisible by ten
				if ((drop > 0) && (s == 0) && (m % 10 != 0)) {
					f = drop;
				}
			}
		}
	}

	int[] framesToSMPTE(int frames) {
		// Hours are frames divided by frames per hour and are not wrapped at 24.
		int i = frames % framesPerHour;	// just change hours, since SMPTE maxes at 23:59:59:29
		return new int[]{frames / framesPerHour, convertMinute[i], convertSecond[i], convertFrame[i]};
	}
	String framesToSMPTEString(int frames) {
		int[] smpte = framesToSMPTE(frames);
		if (smpte.length == 4) {
			return String.format("%02d:%02d:%02d:%02d", smpte[0], smpte[1], smpte[2], smpte[3]);
		} else {
			return "--:--:--:--";
		}
	}

	/**
	 * Converts a nanosecond duration to whole frames.
	 */
	int nanoSecondsToFrames(long nanoTime) {
		return (int) (nanoTime / nanoSecondsPerFrame);
	}

	/**
	 * Linear search of the hour tables. If no entry matches, such as a dropped frame number, only
	 * the hours are counted.
	 */
	int smpteToFrames(int hh, int mm, int ss, int ff) {
		int f = hh * framesPerHour;
		for (int i = 0; i < framesPerHour; i++) {
			if (convertFrame[i] == ff && convertSecond[i] == ss && convertMinute[i] == mm) {
				f = f + i;
				break;
			}
		}
		return f;
	}

	int smpteToFrames(int[] smpteTime) {
		if (smpteTime.length == 4) {
			return smpteToFrames(smpteTime[0], smpteTime[1], smpteTime[2], smpteTime[3]);
		} else {
			return 0;
		}
	}

	/**
	 * Subtracts one day only when frameTime is larger than a day; exactly framesPerDay is returned
	 * unchanged.
	 */
	int verifiedTimecode(int frameTime) {
		if (frameTime > framesPerDay) {
			return frameTime - framesPerDay;
		}
		return frameTime;
	}

	/**
	 * Converts the time of day of a Calendar, including milliseconds, to frames.
	 */
	int calendarToFrames(Calendar cal) {
		int h = cal.get(Calendar.HOUR_OF_DAY);
		int m = cal.get(Calendar.MINUTE);
		int s = cal.get(Calendar.SECOND);
		int ms = cal.get(Calendar.MILLISECOND);
		int result = h * framesPerHour;
		// Starts at the nominal frame index of minute m, which lies past the true start at
		// drop-frame rates, then walks back to the first entry of that minute, or forward if it is
		// still short.
		int offset = framesPerSecond * 60 * m;	// 25 * 60 * 40 for 25fps
		if (offset >= framesPerHour) { offset = framesPerHour - 1; }
		// TODO: can binary search if necessary
		while (convertMinute[offset] >= m && offset > 0 && convertMinute[offset-1] >= m) {
			offset--;
		}
		while (convertMinute[offset] < m && offset < framesPerHour - 1) {
			offset++;
		}
		// The same search within the found minute, locating the first entry of second s.
		offset += framesPerSecond * s;
		if (offset >= framesPerHour) { offset = framesPerHour - 1; }
		while (convertSecond[offset] >= s && offset > 0 && convertMinute[offset-1] == m && convertSecond[offset-1] >= s) {
			offset--;
		}
		while (convertSecond[offset] < s && offset < framesPerHour - 1 && convertMinute[offset+1] == m) {
			offset++;
		}

		offset += (ms * framesPerSecond) / 1000;	// 25 * 638 / 1000 = 15
		if (offset >= framesPerHour) { offset = framesPerHour - 1; }
		// If adding the millisecond frames or clamping overshoots into another second or minute,
		// step back until both match.
		while ((convertSecond[offset] > s || convertMinute[offset] != m) && offset > 0) {
			offset--;
		}

		return result + offset;
	}

	String getTimebaseString() {
		String result;
		switch (timebaseIndex) {
			case FRAMERATE_2997:
				result = "30000/1001";
				break;
			case FRAMERATE_24:
				result = "24/1";
				break;
			case FRAMERATE_30:
				result = "30/1";
				break;
			case FRAMERATE_5994:
				result = "60000/1001";
				break;
			case FRAMERATE_60:
				result = "60/1";
				break;
			case FRAMERATE_50:
				result = "50/1";
				break;
			case FRAMERATE_2398:
				result = "24000/1001";
				break;
			// Covers FRAMERATE_25 and any other index.
			default:
				result = "25/1";
				break;
		}
		return result;
	}
}
