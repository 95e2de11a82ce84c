/*
 * Events a JustSuiteSocket passes on from its NIOSocket once listen is called; JustSuiteConnection
 * implements them.
 */
package com.fensabex.justsuite;

public interface JustSuiteSocketListener {

	abstract void connectionOpened(JustSuiteSocket socket);
	abstract void connectionBroken(JustSuiteSocket socket, Exception e);
	abstract void messageReceived(JustSuiteSocket socket, byte[] message);
}
