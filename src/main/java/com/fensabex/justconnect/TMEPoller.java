/*
 * Dealer-socket client named "TMEPoller" on the shared zmq context, running TME delegate logic
 * with the given heartbeat interval and time to live.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.DealerSocketClient;
import com.fensabex.networkkit.DealerSocketLogicTME;

class TMEPoller extends DealerSocketClient {
	TMEPoller(String endpoint, DealerSocketLogicTME.DealerSocketLogicTMEDelegate delegate, JustConnectLogger logger, double heartbeatInterval, double timeToLive) {
		super(JustConnect.zmqContext, "TMEPoller", endpoint, new DealerSocketLogicTME(delegate, heartbeatInterval, timeToLive), logger);
	}
}
