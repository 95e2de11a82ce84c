/*
 * Returns a machine identifier by choosing the Windows, Linux or macOS helper for the running
 * operating system. The optional network interface name is passed through to that helper, and the
 * no-argument form passes null.
 */
package com.fensabex.license;

import com.fensabex.license.impl.Hardware4Mac;
import com.fensabex.license.impl.Hardware4Nix;
import com.fensabex.license.impl.Hardware4Win;

import org.apache.commons.lang3.SystemUtils;

public final class Hardware {

	static final String getSerialNumber() {
		return Hardware.getSerialNumber(null);
	}

	static final String getSerialNumber(String interfaceName) {
		if (SystemUtils.IS_OS_WINDOWS) {
			return Hardware4Win.getSerialNumber(interfaceName);
		} else if (SystemUtils.IS_OS_LINUX) {
			return Hardware4Nix.getSerialNumber(interfaceName);
		} else if (SystemUtils.IS_OS_MAC_OSX) {
			return Hardware4Mac.getSerialNumber(interfaceName);
		}
		// Any other operating system gets null here, not an exception.
		return null;
	}
}
