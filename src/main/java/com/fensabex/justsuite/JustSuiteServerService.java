/*
 * Server side: bind() starts the IO thread, opens a server socket on the given address, and passes
 * accept failures, socket death and new connections on to the observer. Each accepted socket is
 * wrapped in a JustSuiteSocket named with a running count. getPort and getIp report the configured
 * address until bound, and the socket's own values after that.
 */
package com.fensabex.justsuite;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import naga.NIOServerSocket;
import naga.NIOSocket;
import naga.ServerSocketObserver;

import org.apache.log4j.Logger;

public final class JustSuiteServerService extends JustSuiteAbstractService {

	final InetSocketAddress address;
	final String name;
	NIOServerSocket nioServerSocket;
	/**
	 * Starts at -1 so that incrementAndGet gives the first connection 0: "name-server #0", then
	 * "#1" and so on.
	 */
	AtomicInteger numConnects = new AtomicInteger(-1);
	
	public JustSuiteServerService(String _name, InetSocketAddress _addr) {
		
		this.name = _name;
		this.address = _addr;
		
	}
	
	public boolean isOpen() {
		return (this.nioServerSocket != null) && this.nioServerSocket.isOpen();
	}
	
	/**
	 * Once bound, the port is read from the socket, so an address with port 0 reports the port
	 * that was actually assigned.
	 */
	public final int getPort() {
		if (this.nioServerSocket == null) {
			return this.address.getPort();
		}
		return this.nioServerSocket.socket().getLocalPort();
	}
	
	public final String getIp() {
		if (this.nioServerSocket == null) {
			return this.address.getAddress().getHostAddress();
		}
		return this.nioServerSocket.getIp();
	}
	

	public final void bind(final JustSuiteServerServiceObserver observer) throws IOException {
		
		// Binding happens once: a second call finds the thread alive and throws RuntimeException.
		if (!this.isAlive()) {
			this.start();
			
			nioServerSocket = nioService.openServerSocket(address, -1);
			
			nioServerSocket.listen(new ServerSocketObserver() {
				
				@Override
				public void acceptFailed(IOException exception) {
					Logger.getRootLogger().debug( "server service @ "+address.toString()+" failed to accept. Exception: "+(exception != null ? exception.getMessage() : "n/a"));
					observer.acceptFailed(exception);
				}

				@Override
				public void serverSocketDied(Exception exception) {
					Logger.getRootLogger().debug("server service @ "+address.toString()+" had server socket dying. Exception: "+(exception != null ? exception.getMessage() : "n/a"));
					observer.serverSocketDied(exception);
				}
				
				@Override
				public void newConnection(NIOSocket nioSocket) {
					Logger.getRootLogger().debug("server service @ "+address.toString()+" got new connection: "+nioSocket.toString());
					
					// The observer must call listen on this socket to receive its traffic.
					JustSuiteSocket jsSocket = new JustSuiteSocket(name+"-server #"+numConnects.incrementAndGet(), nioSocket);
					
					observer.newConnection(jsSocket);
				}
			});
		} else {
			Logger.getRootLogger().error("server service @ "+this.address.toString()+" is already bound, can't bind again");
			throw new RuntimeException("server service already bound");
		}
	}
}
