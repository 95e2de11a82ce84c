/*
 * Runs a server for one named channel where at most one client connection at a time holds a lock,
 * tied to a channel identifier string. bind wraps each accepted socket in a JustInServerConnection
 * and passes it to newConnection, so its text messages reach handleMessage under this object's
 * monitor. While a lock is held, any other connection that sends a message is told the channel is
 * occupied and is closed. Only the holder's messages reach handleLockedMessage. Subclasses extend
 * behaviour through onChannelLockAcquired, onLockedConnectionDisconnect and handleLockedMessage.
 */
package com.fensabex.justin;

import com.fensabex.justsuite.Heartbeat;
import com.fensabex.justsuite.JustSuiteBinaryMessage;
import com.fensabex.justsuite.JustSuiteConnection;
import com.fensabex.justsuite.JustSuiteMessageHandler;
import com.fensabex.justsuite.JustSuiteMessageListener;
import com.fensabex.justsuite.JustSuiteServerService;
import com.fensabex.justsuite.JustSuiteServerServiceObserver;
import com.fensabex.justsuite.JustSuiteSocket;
import com.fensabex.justsuite.util.KeyValueDictionary;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.apache.log4j.Logger;

public class JustInChannelServer implements JustInServerServiceObserver {
	/**
	 * Set only after service.bind returns, so a bind that threw IOException may be retried, but a
	 * successful bind can never be repeated, even after close.
	 */
	boolean wasBoundOnce;
	/**
	 * Compared against the "lock" field of a requestLock: any nonzero value means lock, zero means
	 * unlock.
	 */
	private static boolean UNLOCK_CHANNEL=false;
	private static boolean LOCK_CHANNEL=true;
	final JustSuiteServerService service;
	final String channelName;
	/**
	 * Both lock fields are read and written only inside synchronized methods. The identifier can
	 * outlive the connection: after the holder disconnects it stays set, so a later connection
	 * takes the lock only by presenting the same identifier.
	 */
	JustInServerConnection lockedConnection=null;
	String lockedChannelIdentifier=null;
	
	
	public JustInChannelServer(InetSocketAddress address, String channelName) {
		this.service=new JustSuiteServerService(channelName,address);
		this.wasBoundOnce=false;
		this.channelName=channelName;
	}
	
	public final synchronized boolean wasBoundOnce() {
		return this.wasBoundOnce;
	}
	
	public final String getChannelName() {
		return this.channelName;
	}
	
	public synchronized void bind() throws IOException,IllegalStateException {
		if(this.wasBoundOnce) {
			throw new IllegalStateException("server was already bound once");
		}
		
		this.service.bind(new JustSuiteServerServiceObserver() {

			@Override
			public void newConnection(JustSuiteSocket socket) {
				// Runs on the service's accept path; handing off to the synchronized newConnection
				// serializes listener registration with message handling.
				Logger.getRootLogger().debug("got new client<->server connection via socket "+socket.toString());
				JustInServerConnection connection=new JustInServerConnection();
				socket.listen(connection);
				JustInChannelServer.this.newConnection(connection);
			}

			@Override
			public void acceptFailed(IOException exception) {
				JustInChannelServer.this.acceptFailed(exception);
			}

			@Override
			public void serverSocketDied(Exception exception) {
				JustInChannelServer.this.serverSocketDied(exception);
			}
			
		});
		this.wasBoundOnce=true;
		Logger.getRootLogger().debug(this.toString()+": bound server socket");
	}
	
	public void close() {
		service.close();
	}
	
	public boolean isOpen() {
		return service.isOpen();
	}
	
	public int getPort() {
		return service.getPort();
	}
	
	public String getIp() {
		return service.getIp();
	}
	
	public void waitUntilClosed() {
		service.joinTeardown();
	}

	@Override
	public synchronized void newConnection(JustInServerConnection connection) {
		connection.addListener(new JustSuiteMessageListener() {

			@Override
			public void onMessage(
					JustSuiteConnection _connection, byte[] _packet,
					String _message, KeyValueDictionary _dict,
					boolean _alreadyHandled,
					JustSuiteMessageHandler _msgHandler) {
				
				// The casts rely on every connection and handler coming from the
				// JustInServerConnection created in bind; binary messages and heartbeats are
				// dropped.
				JustInChannelServer.this.handleMessage(
						(JustInServerConnection)_connection,
						_packet,
						_message,
						_dict,
						_alreadyHandled,
						(JustInServerMessageHandler)_msgHandler);
			}

			@Override
			public void onBinaryMessage(JustSuiteConnection _connection,
					JustSuiteBinaryMessage _message) {
				// intentionally empty
			}

			@Override
			public void onHeartbeat(JustSuiteConnection _connection,
					Heartbeat _heartbeat) {
				// intentionally empty
			}
			
		});
	
	}

	

	/**
	 * Accept failures are swallowed; the server keeps running.
	 */
	@Override
	public synchronized void acceptFailed(IOException e) {
		
	}

	@Override
	public synchronized void serverSocketDied(Exception e) {
		Logger.getRootLogger().info("server socket died");
	}

	synchronized void handleMessage(JustInServerConnection connection,byte[] packet, String message, KeyValueDictionary dict, boolean alreadyHandled, JustInServerMessageHandler msgHandler) {
		if(message!=null) {
			// A "disconnected" message from a non-holder changes nothing; from the holder it
			// clears the connection but keeps lockedChannelIdentifier, leaving the channel locked
			// with no owner.
			if(message.equals("disconnected")) {
				if(lockedConnection==connection) {
					Logger.getRootLogger().info("previous channel lock holder '"+lockedConnection.toString()
							+"' was DISCONNECTED, channel is still locked via channelLockIdentifier='"+
							lockedChannelIdentifier+"', but not owned by any client.");
					
					this.onLockedConnectionDisconnect(lockedConnection);
					lockedConnection=null;
				}
				return;
			}
		}
		// This check runs before the dictionary is read, so while a lock is held, even a correct
		// requestLock from another connection gets that connection rejected and closed.
		if(lockedConnection!=null && connection!=lockedConnection) {
			Logger.getRootLogger().info("PING");
			connection.sendChannelOccupied(channelName,"channel already locked by "+lockedConnection.toString());
			connection.close();
			Logger.getRootLogger().info("PONG");
			return;
		}
		
		if(dict!=null) {
			String msg_type=dict.getString("messageType");	
			if(msg_type!=null) {
				Logger.getRootLogger().trace("got message of type "+msg_type);

				if(msg_type.equals("requestLock")) {	
					Logger.getRootLogger().debug("got requestLock from "+connection.toString());
					String msgLockedChannelIdentifier;
					
					if(!dict.containsKey("channelIdentifier")) {
						Logger.getRootLogger().warn(
								"requestLock did not contain channelIdentifier. Ignoring command");
						return;
					} else {
						msgLockedChannelIdentifier=dict.getString("channelIdentifier");
					}
					
					boolean lockAction;
					if(!dict.containsKey("lock")) {
						Logger.getRootLogger().warn(
								"requestLock did not contain LOCK element. Ignoring command");
						return;
					} else {
						// For example lock=2 locks and lock=0 unlocks.
						lockAction=dict.getInt("lock")!=0;
					}
					

					// The check at the top guarantees lockedConnection is null or this connection
					// here, so this branch marks a broken invariant.
					if((lockedConnection!=connection) && (lockedConnection!=null)) {
						throw new IllegalStateException("assertion: logic error");
					}
					
					// With no identifier stored, any identifier is accepted. Once one is stored,
					// only an exact match may lock or unlock, whether or not a connection
					// currently holds it.
					if(lockedChannelIdentifier!=null) {
						if(msgLockedChannelIdentifier==null||!msgLockedChannelIdentifier.equals(lockedChannelIdentifier)) {
							if(lockedConnection==connection) {
								Logger.getRootLogger().warn("connection "+
										connection.toString()+
										": requestLock sent by locked channel without correct lockChanneldentifier."+
										"ignoring message");
							} else {
								Logger.getRootLogger().info("connection "+
										connection.toString()+" doesn't provide correct channelIdentifier. Got '"+msgLockedChannelIdentifier
										+"', but required '"+lockedChannelIdentifier+"'. Will reject messages and disconnect.");
							}
							return;
						}
					}

					// A holder that repeats a lock with its own identifier gets another
					// confirmation, and onChannelLockAcquired fires again.
					if(lockAction==LOCK_CHANNEL) {
						lockedConnection=connection; lockedChannelIdentifier=msgLockedChannelIdentifier;
						Logger.getRootLogger().info("locked channel with new lockedChannelIdentifier '"+lockedChannelIdentifier
								+"' through connection "+lockedConnection.toString());
						connection.sendRetLockConfirm(1,channelName,lockedChannelIdentifier);
						this.onChannelLockAcquired(connection);
					} else {
						Logger.getRootLogger().info("unlocked channel with existing lockedChannelIdentifier '"+lockedChannelIdentifier
								+"' through connection "+connection.toString());
						connection.sendRetLockConfirm(0,channelName,lockedChannelIdentifier);
						// Unlocking clears both fields and closes the connection, so a fresh
						// connection may then lock with any identifier; an unlock while nothing is
						// locked just confirms with a null identifier and closes the sender.
						lockedConnection=null;
						lockedChannelIdentifier=null;
						connection.close();
					}
				}
			}
				// ignore message from all but locked connection
			if(connection==lockedConnection) {
				// A requestLock that just took the lock is itself passed on to
				// handleLockedMessage, because lockedConnection now equals connection; an unlock
				// message is not.
				handleLockedMessage(connection,packet,message,dict,alreadyHandled,msgHandler);
			} else {
				Logger.getRootLogger().debug("ignoring message from unlocked connection "+connection.toString());
			}
		}
	}

	
	
	// override me please
	protected synchronized void onChannelLockAcquired(JustInServerConnection lockedConnection) {
		// Default reaction to a new lock: tells the holder it may record on this channel.
		lockedConnection.sendCanRecord(channelName, 1);
	}
	
	/**
	 * Called with the old holder still set, before the handler clears lockedConnection.
	 */
	protected synchronized void onLockedConnectionDisconnect(JustInServerConnection lockedConnection) {	

	}

	/**
	 * Receives every message from the lock holder that carries a dictionary, including lock
	 * requests.
	 */
	protected synchronized void handleLockedMessage(JustInServerConnection connection,byte[] packet, String message, KeyValueDictionary dict, boolean alreadyHandled, JustInServerMessageHandler msgHandler) {
		// override me please
	}


}
