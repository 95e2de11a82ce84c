/*
 * Callbacks from JustSuiteServerService.bind, carrying each accepted socket or the exception of a
 * failure.
 */
package com.fensabex.justsuite;

import java.io.IOException;

public interface JustSuiteServerServiceObserver {

	void newConnection(JustSuiteSocket socket);
	void acceptFailed(IOException exception);
	void serverSocketDied(Exception exception);
}
