/*
 * Formats the hardware address of the first non-loopback network interface that has one,
 * optionally limited to the interface with a given name. The result is lowercase hex with a colon
 * between bytes.
 */
package com.fensabex.license.impl;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

final class Hardware4All {
	static final String getMAC() throws SocketException {
		return Hardware4All.getMAC(null);
	}
	static final String getMAC(String interfaceName) throws SocketException {
		byte[] mac = null;
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces.hasMoreElements()) {
				NetworkInterface elem = interfaces.nextElement();
				if (elem.isLoopback()) continue;
				// A null or empty name lets every interface through; otherwise only an exact name
				// match is considered.
				if (null != interfaceName && !interfaceName.isEmpty() && !interfaceName.equals(elem.getName())) {
					continue;
				}
				mac = elem.getHardwareAddress();
				if (mac != null) {
					break;
				}
			}
		} catch (SocketException e) {
			// A listing error ends the same way as finding no address: the RuntimeException below.
			mac = null;
		}
		if (null == mac) {
			throw new RuntimeException(new Exception("no network interface"));
		}
		StringBuilder sb = new StringBuilder();
		int i = 0;
		for (; i<mac.length; ++i)
			sb.append(String.format("%02x%s", mac[i], i < (mac.length -1) ? ":" : ""));
		final String hwid = sb.toString();
		// Only a zero-length address array reaches this point with an empty string, and it is
		// returned as null.
		if (!hwid.isEmpty()) return hwid;
		return null;
	}
}
