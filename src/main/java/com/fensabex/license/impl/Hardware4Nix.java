package com.fensabex.license.impl;

import java.io.IOException;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class Hardware4Nix {

	/**
	 * Cached for the process lifetime, like its Windows and macOS siblings.
	 */
	private static String sn = null;

	public static final String getSerialNumber() {
		return Hardware4Nix.getSerialNumber(null);
	}
	/**
	 * Uses the machine id of systemd or D-Bus first, then a network MAC. The first non-empty
	 * result is kept.
	 */
	public static final String getSerialNumber(String interfaceName) {
		for (String path : new String[]{"/etc/machine-id", "/var/lib/dbus/machine-id"}) {
			if (null == sn || sn.isEmpty()) {
				try {
					sn = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.US_ASCII).trim();
				} catch (IOException e) {

				}
			}
		}
		if (null == sn || sn.isEmpty()) {
			try {
				sn = Hardware4All.getMAC(interfaceName);
			} catch (SocketException e) {

			}
		}
		if (null == sn) {
			throw new RuntimeException("Cannot find computer SN");
		}
		return sn;
	}
}
