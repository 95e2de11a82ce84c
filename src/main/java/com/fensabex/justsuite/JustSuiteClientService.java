/*
 * Client side: connect() starts the inherited IO thread, opens a socket to the configured host and
 * port, and wraps it in a JustSuiteSocket named after the service.
 */
package com.fensabex.justsuite;

import java.io.IOException;

import naga.NIOSocket;

import org.apache.log4j.Logger;

public final class JustSuiteClientService extends JustSuiteAbstractService {
	
	private final String host;
	private int port;
	private final String name;
	
	public JustSuiteClientService(String name, String host, int port) {
		
		this.host = host;
		this.port = port;
		this.name = name;
	}
	
	/**
	 * Works once per instance: a second call finds the thread alive and throws
	 * IllegalStateException. The caller still has to call listen on the returned socket to get its
	 * events.
	 */
	public final JustSuiteSocket connect() throws IOException {
		if (!this.isAlive()) {
			this.start();
			
			NIOSocket nioSocket = nioService.openSocket(host, port);
			
			JustSuiteSocket jsSocket = new JustSuiteSocket(this.name+"-client",nioSocket);
									
			return jsSocket;
		} else {
			Logger.getRootLogger().error("client service @ "+this.host+":"+this.port+" is already listening, can't listen again");
			throw new IllegalStateException("client already listning");
		}
	}
}
