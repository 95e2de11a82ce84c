/*
 * Finds a macOS machine identifier and caches it in a static field. It tries three sources in
 * turn: the en0 Ethernet address from ifconfig, then any interface's hardware address, then the
 * Hardware UUID from system_profiler. Each step runs only while the cache is still null or empty,
 * and the helpers write the cache directly instead of returning a value.
 */
package com.fensabex.license.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketException;

public final class Hardware4Mac {

	/**
	 * Shared cache: once it is non-empty, later calls return it without running any command,
	 * whatever interface name they pass.
	 */
	private static String sn = null;

	public static final String getSerialNumber() {
		return Hardware4Mac.getSerialNumber(null);
	}
	public static final String getSerialNumber(String interfaceName) {
		if (null == sn || sn.isEmpty()) {
			try {
				getMacEn0();
			} catch (IOException e) {

			}
		}
		if (null == sn || sn.isEmpty()) {
			try {
				// When no address exists, getMAC throws RuntimeException, which is not caught here
				// and propagates to the caller.
				sn = Hardware4All.getMAC(interfaceName);
			} catch (SocketException e) {

			}
		}
		if (null == sn || sn.isEmpty()) {
			try {
				getHwSerial();
			} catch (IOException e) {

			}
		}
		// An empty string passes this check and is returned.
		if (null == sn) {
			throw new RuntimeException("Cannot find computer SN");
		}
		return sn;
	}

	private static void getHwSerial() throws IOException {
		Process p = Runtime.getRuntime().exec(new String[]{"/usr/sbin/system_profiler","SPHardwareDataType"});

		try (InputStream is = p.getInputStream()) {
			try (BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
				String line = null;
				final String marker = "Hardware UUID";
				while ((line = br.readLine()) != null) {
					if (line.contains(marker)) {
						// Keeps the text between the first and second colon. For example,
						// "Hardware UUID: ABC" yields "ABC".
						sn = line.split(":")[1].trim();
						break;
					}
				}
			}
		}
	}

	private static void getMacEn0() throws IOException {
		Process p = Runtime.getRuntime().exec(new String[]{"/sbin/ifconfig","en0"});

		try (InputStream is = p.getInputStream()) {
			try (BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
				String line = null;
				final String marker = "ether ";
				while ((line = br.readLine()) != null) {
					// Trimming removes ifconfig's indentation so that startsWith can match the
					// marker.
					line = line.trim();
					if (line.startsWith(marker)) {
						// Splitting on the marker leaves the address in element 1. For example,
						// "ether 00:11:22:33:44:55" yields "00:11:22:33:44:55".
						sn = line.split(marker)[1].trim();
						break;
					}
				}
			}
		}
	}
}
