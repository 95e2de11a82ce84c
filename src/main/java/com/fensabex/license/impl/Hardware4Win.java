/*
 * Finds a Windows machine identifier and caches it in a static field. It uses the BIOS serial
 * number read from wmic output, or failing that a network hardware address from Hardware4All.
 */
package com.fensabex.license.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.util.Scanner;

public final class Hardware4Win {
	/**
	 * Once non-empty, this is returned on every later call without running wmic again.
	 */
	private static String sn = null;

	public static final String getSerialNumber() {
		return getSerialNumber(null);
	}
	public static final String getSerialNumber(String interfaceName) throws RuntimeException {
		if (null == sn || sn.isEmpty()) {
			try {
				getHWSerial();
			} catch (IOException e) {

			}
		}
		if (null == sn || sn.isEmpty()) {
			try {
				// When no address exists, getMAC throws RuntimeException, which propagates from
				// here.
				sn = Hardware4All.getMAC(interfaceName);
			} catch (SocketException e) {

			}
		}
		if (null == sn) {
			throw new RuntimeException("Cannot find computer SN");
		}
		return sn;
	}

	private static void getHWSerial() throws IOException {
		Process p = Runtime.getRuntime().exec(new String[]{"wmic","bios","get","serialnumber"});

		try (InputStream is = p.getInputStream()) {
			try (Scanner sc = new Scanner(is)) {
				while (sc.hasNext()) {
					// Output is read one whitespace-separated token at a time. The token right
					// after the SerialNumber header becomes the serial, so a serial containing
					// spaces keeps only its first word.
					if ("SerialNumber".equals(sc.next())) {
						sn = sc.next().trim();
						break;
					}
				}
			}
		}
	}
}
