/*
 * Protocol layer over a JustSuiteSocket. When the socket opens, it sends the handshake string and
 * announces CONNECTED to listeners, while incoming non-XML packets go to handlePacket, which
 * detects the peer's handshake. XML packets are parsed only after that handshake: SAX fills the
 * handler's dictionary, the subclass's evaluateMessage judges it, and the result is broadcast. A
 * non-null jsSocket means connected; reset sets it and connectionBroken clears it, both under the
 * object's lock.
 */
package com.fensabex.justsuite;

import com.fensabex.justsuite.util.KeyValueDictionary;

import java.util.Arrays;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public abstract class JustSuiteConnection implements JustSuiteSocketListener {		

	
	/**
	 * Null while not connected; isConnected, sendMessage and close all test it.
	 */
	JustSuiteSocket jsSocket;
	/**
	 * Becomes true when the peer's handshake packet arrives, and reset clears it for each new
	 * socket; until then XML packets are dropped without notice.
	 */
	boolean gotHandshake;

	public static final String KEY_MESSAGE_TYPE = "messageType";
		
	public static final String HANDSHAKE = "handshake";
	/**
	 * Compared byte for byte with incoming non-XML packets in handlePacket.
	 */
	byte[] handshakePacket = HANDSHAKE.getBytes();

	public static final String CONNECTED = "connected";
	public static final String DISCONNECTED = "disconnected";
	
	SAXParser saxParser;
	
	/**
	 * A single stream serves every XML packet: setBuffer points it at the new bytes before each
	 * parse.
	 */
	ReusableByteArrayInputStream networkInputStream = new ReusableByteArrayInputStream(new byte[]{0,0});

	/**
	 * Listeners are notified in the order they were added, and addListener skips duplicates.
	 */
	Vector<JustSuiteMessageListener> messageListeners = new Vector<JustSuiteMessageListener>();
	protected final JustSuiteMessageHandler msgHandler;
	
	protected JustSuiteConnection(JustSuiteMessageHandler msgHandler) {
		jsSocket = null;

		this.msgHandler = msgHandler;
		
        SAXParserFactory factory = SAXParserFactory.newInstance();

        try {
			// a peer's message may not make the parser read files or fetch URLs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			saxParser = factory.newSAXParser();
		} catch (Exception e) {
			Logger.getRootLogger().fatal("couldn't create new sax parse, got exception: "+e.getMessage());
			throw new RuntimeException(e);
		}
			
	}
	
	/**
	 * Listeners are called one after another on the calling thread. For CONNECTED and
	 * DISCONNECTED, the packet and dictionary are null and handled is false.
	 */
	protected final void broadcastMessage(byte[] _packet, String _type, KeyValueDictionary _dict, boolean _handled) {
			for (int i=0; i<messageListeners.size(); i++) {
				JustSuiteMessageListener listener = messageListeners.get(i);
				listener.onMessage(this,_packet,_type,_dict, _handled, msgHandler);
			}
	}
	
	protected final void broadcastBinaryMessage(JustSuiteBinaryMessage _message) {
			for (int i=0; i<messageListeners.size(); i++) {
				JustSuiteMessageListener listener = messageListeners.get(i);
				listener.onBinaryMessage(this, _message);
			}
	}	
	
	protected final void broadcastHeartbeat(Heartbeat _heartbeat) {
		
			for (int i=0; i<messageListeners.size(); i++) {
				JustSuiteMessageListener listener = messageListeners.get(i);
				listener.onHeartbeat(this, _heartbeat);
			}
	}	

	final public void addListener(JustSuiteMessageListener _listener) {
			if (!messageListeners.contains(_listener)) {
				messageListeners.add(_listener);
			}
	}
	final public void removeListener(JustSuiteMessageListener _listener) {
			if (messageListeners.contains(_listener)) {
				messageListeners.remove(_listener);
			}
	}	
	
	final synchronized public boolean isConnected() {
		return (jsSocket != null);
	}
			
	synchronized void reset(JustSuiteSocket socket) {
		Logger.getRootLogger().debug("resetting connection with new socket "+socket.toString());
		this.jsSocket = socket;
		gotHandshake = false;
	}
	
	@Override
	synchronized public void connectionOpened(JustSuiteSocket socket) {
		Logger.getRootLogger().debug("connection opened: "+socket.toString());
		
		reset(socket);
		
		// The handshake goes out before CONNECTED is broadcast, so anything a listener sends in
		// reaction to CONNECTED follows it.
		sendHandshake();		
		
		broadcastMessage(null,CONNECTED,null, false);
	}
	
	@Override
	synchronized public void connectionBroken(JustSuiteSocket socket, Exception exception) {
		Logger.getRootLogger().debug("connection broken: "+socket.toString()+", exception: "+(exception!=null?exception.getMessage():"n/a"));
		// Once this is null, sendMessage throws until a new socket is reset in.
		this.jsSocket = null;
		
		broadcastMessage(null,DISCONNECTED,null, false);
	}
		
	//xml-nachrichten werden erst nach dem handshake geparst, alle anderen pakete gehen an handlePacket
	@Override
	public void messageReceived(JustSuiteSocket socket, byte[] message) {
		Logger.getRootLogger().trace("socket '"+socket.toString()+"': msg received: '"+new String(message)+"'");

		// Example: the packet "<a/>" starts with '<' and ends with '>', so it counts as XML; the
		// packet "handshake" does not and goes to handlePacket.
		boolean isXML = JustSuiteUtils.isXMLMessage(message);
		if (!isXML) {
			if (!handlePacket(socket,message)) { //message is unhandled
				Logger.getRootLogger().trace("warning: unhandled message("+message.length+"): "+new String(message));
			}
		} else {
			
			if (gotHandshake) { 
				networkInputStream.setBuffer(message);
				try {
					saxParser.parse(networkInputStream, this.msgHandler);
				} catch (Exception e) {
					// a message that does not parse is dropped, not evaluated half-filled
					Logger.getRootLogger().error("dropping unparsable message from '"+socket.toString()+"': "+e.getMessage());
					return;
				}
				
				 
				// The handler fills this dictionary during the parse. A message without
				// messageType is neither evaluated nor cleared here.
				KeyValueDictionary kvd = msgHandler.getDictionary();
				if (kvd != null) {
					String msg_type = kvd.getString(KEY_MESSAGE_TYPE);
	 				if (msg_type != null) {
	 					
	 						boolean handled = evaluateMessage(msg_type,kvd);
		 					// Listeners get the same dictionary evaluateMessage saw, and it is
		 					// emptied right after, so a listener must copy any value it keeps.
		 					broadcastMessage(message,msg_type, kvd, handled);
		 					//werte vor dem leeren des dictionaries explizit nullen
		 					for (Map.Entry<String, Object> entry : kvd.entrySet()) {
		 						entry.setValue(null);
		 					}
		 					kvd.clear();
	 					
	 				}
				}				
			}
		}
	}
	
	//versucht, das packet zu interpretieren, liefert true zurück, wenn es ein handshake war
	protected final boolean handlePacket(JustSuiteSocket socket, byte[] message) {
		
		// Checking the length first limits the byte comparison to packets as long as the
		// handshake.
		if (message.length == handshakePacket.length)  { //only handshakes in 
			if (Arrays.equals(message, handshakePacket)) {
				Logger.getRootLogger().debug("got handshake from '"+socket.toString()+"'");
				// From now on, XML packets are parsed. handshakeReceived runs before listeners
				// hear of the handshake.
				this.gotHandshake = true;
				
				handshakeReceived();
				
				broadcastMessage(message,HANDSHAKE,null,true);
				
				return true;				
			}
		}
		// Any other non-XML packet returns false, and messageReceived only logs it.
		return false;
	}
	
	//optionale methode die informiert, dass der handshake vom gegenüber empfangen wurde
	protected void handshakeReceived() { }
	
	/**
	 * Throws RuntimeException when not connected, so callers check isConnected first; level only
	 * sets how the sent text is logged.
	 */
	final public synchronized void sendMessage(String message, Level level) {
		if (this.jsSocket != null) {
			this.jsSocket.sendMessage(message,level);
		} else {
			Logger.getRootLogger().error("attempt to send message '"+message+"' while not being connected.");
			throw new RuntimeException("sending message without connection"); 
		}		
	}
	
	final public synchronized void sendMessage(String message) {
		this.sendMessage(message,Level.TRACE);
	}
	
	final public synchronized void close() {
		if (this.jsSocket != null) {
			this.jsSocket.close();
		} else {
			Logger.getRootLogger().warn("attempt to close null socket");
		}				
	}	
	
	/**
	 * Goes out as a plain-text packet through sendMessage and throws if there is no socket.
	 */
	public final void sendHandshake() {		
		sendMessage(HANDSHAKE);
	}
	
	protected abstract boolean evaluateMessage(String _type, KeyValueDictionary _message);	
	
	public String toString() {
		return "JustSuiteConnection ("+super.toString()+") @ socket "+(this.jsSocket!=null?this.jsSocket.toString():"null");
	}
}
