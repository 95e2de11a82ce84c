/*
 * Receives a connection's broadcasts (parsed messages, connect, disconnect and handshake notices,
 * binary messages and heartbeats), each with the connection that sent it.
 */
package com.fensabex.justsuite;

import com.fensabex.justsuite.util.KeyValueDictionary;

public interface JustSuiteMessageListener {
	abstract void onMessage(JustSuiteConnection _connection, byte[] _packet, String _type, KeyValueDictionary _dict, boolean handled, JustSuiteMessageHandler msgHandler);
	void onBinaryMessage(JustSuiteConnection _connection, JustSuiteBinaryMessage message);
	void onHeartbeat(JustSuiteConnection _connection, Heartbeat _heartBeat);
}
