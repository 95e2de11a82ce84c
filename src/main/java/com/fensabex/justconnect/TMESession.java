/*
 * Session object that can add a cpu-affinity property when it is created, and that observes only
 * its error property.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.Properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class TMESession extends TMEObject {
	private String cpuAffinityRange;

	TMESession(Properties properties, String cpuAffinityRange) {
		super(SESSION, properties);
		this.cpuAffinityRange = cpuAffinityRange;
	}

	@Override
	Properties creationProperties() {
		// A comma list is passed through unchanged. Otherwise a single "a-b" range is expanded, so
		// "2-5" gives "2,3,4,5". A lone value such as "3" adds nothing, because neither split
		// yields the needed parts.
		Properties properties = super.creationProperties();
		if (cpuAffinityRange != null && cpuAffinityRange.length() > 0) {
			List<String> cpuArray = new ArrayList<>();
			String[] commaArray = cpuAffinityRange.split(",");
			if (commaArray.length > 1) {
				cpuArray.addAll(Arrays.asList(commaArray));
			} else {
				String[] dashArray = cpuAffinityRange.split("-");
				if (dashArray.length == 2) {
					int first = Integer.parseInt(dashArray[0]);
					int last = Integer.parseInt(dashArray[1]);
					for (int i = first; i <= last; i++) {
						cpuArray.add(String.valueOf(i));
					}
				}
			}
			if (cpuArray.size() > 0) {
				properties.put("cpu-affinity", String.join(",", cpuArray));
			}
		}
		return properties;
	}

	@Override
	String[] getObservableProperties() {
		String [] propertiesToObserve = { "error" };
		return propertiesToObserve;
	}
}
