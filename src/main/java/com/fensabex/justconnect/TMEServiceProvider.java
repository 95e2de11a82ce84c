/*
 * Supplies the logger, engine poller and master to TME code.
 */
package com.fensabex.justconnect;

public interface TMEServiceProvider {
	JustConnectLogger getLogger();
	TMEPoller getEnginePoller();
	TMEMaster getMaster();
}
