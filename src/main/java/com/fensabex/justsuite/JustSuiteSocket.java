/*
 * Wraps a naga NIOSocket that reads and writes zero-delimited packets, so each received packet is
 * one message and each sent string becomes one packet. listen() passes open, break and receive
 * events to a JustSuiteSocketListener, with this wrapper in place of naga's socket. sendMessage
 * encodes the text as UTF-8 and queues the bytes, and close lets queued writes go out before the
 * socket closes.
 */
package com.fensabex.justsuite;

import java.io.UnsupportedEncodingException;

import naga.NIOSocket;
import naga.SocketObserver;
import naga.packetreader.ZeroDelimitedPacketReader;
import naga.packetwriter.ZeroDelimitedPacketWriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public final class JustSuiteSocket {

	final NIOSocket nioSocket; //TODO: make private again
	final String name; //for debugging only
	
	protected JustSuiteSocket(String name, NIOSocket socket) {
		this.nioSocket = socket;
		
		// Reader and writer are set in the constructor, before listen can be called, so the first
		// incoming packet is already split at zero bytes.
		this.nioSocket.setPacketReader(new ZeroDelimitedPacketReader());
		this.nioSocket.setPacketWriter(new ZeroDelimitedPacketWriter());
		this.name = name;
	}
	

	
	public final void listen(final JustSuiteSocketListener listener) {
		this.nioSocket.listen( new SocketObserver()
		{

			@Override
			public void connectionOpened(NIOSocket nioSocket) {
				Logger.getRootLogger().debug("JustSuiteSocket connection opened: "+nioSocket.toString());						
				listener.connectionOpened(JustSuiteSocket.this);
			}

			@Override
			public void connectionBroken(NIOSocket nioSocket, Exception exception) {
				Logger.getRootLogger().debug("JustSuiteSocket connection broken: "+nioSocket.toString()+", exception"+(exception!=null?exception.getMessage():"n/a"));						
				listener.connectionBroken(JustSuiteSocket.this, exception);				
			}

			@Override
			public void packetReceived(NIOSocket socket, byte[] packet) {
				Logger.getRootLogger().trace("packet received via "+socket.toString()+" with length "+packet.length);
					
					listener.messageReceived(JustSuiteSocket.this,packet);
			}

			@Override
			public void packetSent(NIOSocket socket, Object tag) {
			}});
	}
	
	/**
	 * level only controls how the outgoing text is logged.
	 */
	public final void sendMessage(String message, Level level) {
		
		try {
			Logger.getRootLogger().log(level,"socket "+this.nioSocket.toString()+" sending '"+message+"'.");
			
			// write returns false when the write queue is full; the message is then lost, with
			// only an error logged.
			if (!this.nioSocket.write(message.getBytes("UTF-8"))) {
				Logger.getRootLogger().error( "couldn't write message '"+message+"' because queue is full.");				
			}
			
		} catch (UnsupportedEncodingException e) {  
			Logger.getRootLogger().fatal("could not get UTF-8 encoding while encoding message "+message);
			throw new RuntimeException(e);
		}
	}
	
	final public void sendMessage(String message) {
		this.sendMessage(message, Level.TRACE);
	}
	
	public final void close() {
		Logger.getRootLogger().debug( "closing socket "+this.nioSocket.toString());
		// queued messages (a channelOccupied or an unlock confirmation just sent) go out first
		this.nioSocket.closeAfterWrite();
	}
	
	public String toString() {
		return this.name+" ("+this.nioSocket.toString()+")";
	}
}
