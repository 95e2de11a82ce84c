/*
 * Serves a JustIn-style XML interface to any number of TCP clients and relays this channel's
 * JustInResponder callbacks to them. startServer binds a JustSuiteServerService whose observer
 * hands each accepted socket to newConnection. newConnection adds the socket to the shared sockets
 * list and wires a connection that unmarshals incoming XML with the shared JAXB context and passes
 * the result to onRequest. While onRequest runs, requestingSocket names the client that asked, so
 * callbacks marked as replies go back to that client alone, while status callbacks go to every
 * client. sendPing, forwardToInterface and stopServer act on the same sockets list under this
 * object's monitor.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.AudioMasterLevels;
import com.fensabex.justin.CanControlVTR;
import com.fensabex.justin.CanRecord;
import com.fensabex.justin.CurrentFilename;
import com.fensabex.justin.DestinationPresets;
import com.fensabex.justin.DeviceChangedMode;
import com.fensabex.justin.EngineCapabilities;
import com.fensabex.justin.EngineError;
import com.fensabex.justin.EngineMemoryData;
import com.fensabex.justin.LastNamingConvention;
import com.fensabex.justin.LoadedMetadataSet;
import com.fensabex.justin.LoadedNamingConvention;
import com.fensabex.justin.MasterTimecode;
import com.fensabex.justin.MetadataSets;
import com.fensabex.justin.MovieWriterError;
import com.fensabex.justin.NamingConvention;
import com.fensabex.justin.NamingConventions;
import com.fensabex.justin.ObjectFactory;
import com.fensabex.justin.RecordingStatus;
import com.fensabex.justin.RetConfirmLock;
import com.fensabex.justin.RetEncoderCount;
import com.fensabex.justin.RetLoadedDestinationPreset;
import com.fensabex.justin.RetLoadedSetting;
import com.fensabex.justin.RetRequestFilename;
import com.fensabex.justin.RetRequestInputURI;
import com.fensabex.justin.RetRequestSettingFileNames;
import com.fensabex.justin.RetSetMarkers;
import com.fensabex.justin.RtspVideoPreviewPathAvailable;
import com.fensabex.justin.UpdateScheduleEvent;
import com.fensabex.justin.interfaces.JustInResponder;
import com.fensabex.justsuite.Heartbeat;
import com.fensabex.justsuite.JustSuiteBinaryMessage;
import com.fensabex.justsuite.JustSuiteConnection;
import com.fensabex.justsuite.JustSuiteMessageHandler;
import com.fensabex.justsuite.JustSuiteMessageListener;
import com.fensabex.justsuite.JustSuiteServerService;
import com.fensabex.justsuite.JustSuiteServerServiceObserver;
import com.fensabex.justsuite.JustSuiteSocket;
import com.fensabex.justsuite.JustSuiteUtils;
import com.fensabex.justsuite.util.KeyValueDictionary;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

class IngestChannelJustInResponder extends IngestChannelJustInChannel implements JustInResponder {
	/**
	 * Exact texts of the keep-alive exchange: sendPing sends PING, and an incoming message equal
	 * to PONG is only logged and never unmarshalled.
	 */
	private static final String PING = "<ping />";
	private static final String PONG = "<pong />";

	/**
	 * Shared by every instance and built once in the static block from ObjectFactory; each marshal
	 * or unmarshal call creates its own Marshaller or Unmarshaller from it.
	 */
	private static JAXBContext jaxbContext;

	/**
	 * Parses one XML document into its bound object; on a JAXBException it logs at debug level and
	 * returns null, so callers must handle null.
	 */
	static Object unmarshal(String text) {
		try {
			final Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			return unmarshaller.unmarshal(new StringReader(text));
		} catch (JAXBException e) {
			JustConnectLogger.logDebug(e);
		}
		return null;
	}

	transient JustConnectLogger logger;
	String name;
	int port;
	String host;
	transient JustConnect justConnect;
	private transient JustSuiteServerService server; // XML server
	/**
	 * Every connected client: added in newConnection, removed in removeConnection, cleared in
	 * stopServer, and iterated under this object's monitor by forwardToInterface and sendPing.
	 */
	private transient List<JustSuiteSocket> sockets = new ArrayList<>();
	/**
	 * The client whose request is being handled; it is null outside a request, which makes
	 * reply-type forwards go to all clients.
	 */
	private transient JustSuiteSocket requestingSocket;
	/**
	 * Held while one client's request is handled, so two clients' reader threads do not overwrite
	 * each other's requestingSocket.
	 */
	private final transient Object requestLock = new Object();
	/**
	 * Counts sendPing calls between pings and wraps to zero at 15.
	 */
	private transient int pingDelay;

	/**
	 * Not supported on this responder; any call throws.
	 */
	@Override
	public void setClientName(String clientName) {
		throw new UnsupportedOperationException();

	}

	/**
	 * Each callback marshals its object to XML and forwards it; true marks a reply to a request,
	 * sent only to the client that asked when one is recorded.
	 */
	@Override
	public void sendCapturePresetNames(RetRequestSettingFileNames captureSettingFileNames) {
		forwardToInterface(captureSettingFileNames, true);
	}

	@Override
	public void sendDestinationPresetNames(DestinationPresets destinationPresets) {
		forwardToInterface(destinationPresets, true);
	}

	@Override
	public void sendMetadataSetNames(MetadataSets metadataSets) {
		forwardToInterface(metadataSets, true);
	}

	@Override
	public void sendNamingConventionNames(NamingConventions namingConventions) {
		forwardToInterface(namingConventions, true);
	}

	@Override
	public void confirmLock(RetConfirmLock confirmLock) {
		forwardToInterface(confirmLock, true);

	}

	@Override
	public void loadedCapturePreset(RetLoadedSetting loadedSetting) {
		forwardToInterface(loadedSetting, true);
	}

	@Override
	public void loadedDestinationPreset(RetLoadedDestinationPreset loadedDestinationPreset) {
		forwardToInterface(loadedDestinationPreset, true);
	}

	@Override
	public void loadedNamingConvention(LoadedNamingConvention loadedNamingConvention) {
		forwardToInterface(loadedNamingConvention, true);
	}

	@Override
	public void loadedMetadataSet(LoadedMetadataSet loadedMetadataSet) {
		forwardToInterface(loadedMetadataSet, true);
	}

	/**
	 * False marks unsolicited status such as timecode, audio levels and recording state, which is
	 * broadcast to every client even during a request.
	 */
	@Override
	public void updateTimecode(MasterTimecode timecode) {
		forwardToInterface(timecode, false);
	}

	@Override
	public void audioMasterLevels(AudioMasterLevels audioMasterLevels) {
		forwardToInterface(audioMasterLevels, false);
	}

	@Override
	public void canRecord(CanRecord canRecord) {
		forwardToInterface(canRecord, false);
	}

	@Override
	public void updateRecordingStatus(RecordingStatus recordingStatus) {
		forwardToInterface(recordingStatus, false);
	}

	@Override
	public void confirmFilename(RetRequestFilename filename) {
		forwardToInterface(filename, true);
	}

	@Override
	public void confirmInputURI(RetRequestInputURI requestInputUri) {
		forwardToInterface(requestInputUri, true);
	}

	@Override
	public void deviceChangedMode(DeviceChangedMode deviceChangedMode) {
		forwardToInterface(deviceChangedMode, true);
	}

	@Override
	public void throwError(EngineError engineError) {
		forwardToInterface(engineError, false);
	}

	@Override
	public void canControlVTR(CanControlVTR setCanControlVtrStatus) {
		forwardToInterface(setCanControlVtrStatus, true);
	}

	@Override
	public void sendEngineMemoryData(EngineMemoryData engineMemoryInformation) {
		forwardToInterface(engineMemoryInformation, true);

	}

	@Override
	public void lastNamingConvention(LastNamingConvention lastNamingConvention) {
		forwardToInterface(lastNamingConvention, true);

	}

	@Override
	public void sendEncoderCount(RetEncoderCount encoderCount) {
		forwardToInterface(encoderCount, true);
	}

	@Override
	public void movieWriterErrorOccured(MovieWriterError movieWriterError) {
		forwardToInterface(movieWriterError, false);

	}

	@Override
	public void videoPreviewAvailable(RtspVideoPreviewPathAvailable rtspVideoPreviewPathAvailable) {
		forwardToInterface(rtspVideoPreviewPathAvailable, true);
	}

	@Override
	public void updatedNamingConvention(NamingConvention namingConvention) {
		forwardToInterface(namingConvention, true);
	}

	@Override
	public void sendEngineCapabilities(EngineCapabilities engineCapabilities) {
		forwardToInterface(engineCapabilities, true);
	}

	@Override
	public void setMarkers(RetSetMarkers markers) {
		forwardToInterface(markers, true);
	}

	@Override
	public void currentFilename(CurrentFilename currentFilename) {
		forwardToInterface(currentFilename, false);
	}

	@Override
	public void updateScheduleEvent(UpdateScheduleEvent updateScheduleEvent) {
		forwardToInterface(updateScheduleEvent, false);
	}

	/**
	 * Marshals once and sends the same text to one socket or to all of them, and returns before
	 * marshalling when no client is connected. It broadcasts when onlyRequestingSocket is false or
	 * no request is in progress; for example, a confirmFilename reply arriving outside any request
	 * goes to every client. A marshalling or send failure is logged and not rethrown, and a
	 * failure partway through the loop leaves later sockets without the message.
	 */
	private synchronized void forwardToInterface(Object object, boolean onlyRequestingSocket) {
		if (sockets.isEmpty()) {
			return;
		}
		try {
			final Marshaller m = jaxbContext.createMarshaller();
			final StringWriter writer = new StringWriter();
			m.marshal(object, writer);
			final String value = writer.toString();
			logger.trace("Forward to interface: " + value);
			if (!onlyRequestingSocket || requestingSocket == null) {
				for (JustSuiteSocket socket : sockets) {
					socket.sendMessage(value);
				}
			} else {
				requestingSocket.sendMessage(value);
			}
		} catch (Exception e) {
			logger.error("Error forwarding to interface");
			logger.error(e);
		}
	}

	/**
	 * Only every 15th call sends anything: calls 1 to 14 just count, and call 15 resets the
	 * counter and sends PING to every client. The counter advances and resets even when no client
	 * is connected.
	 */
	synchronized void sendPing() {
		if (++pingDelay == 15) {
			pingDelay = 0;
			if (!sockets.isEmpty()) {
				for (JustSuiteSocket socket : sockets) {
					socket.sendMessage(PING);
				}
				logger.debug("Ping sent");
			}
		}
	}

	/**
	 * Clears the recorded requester, so any reply-type forward made after this goes to every
	 * client rather than only the one that asked.
	 */
	void sendResponseToAllClients() {
		requestingSocket = null;
	}

	/**
	 * When enabled, saves the configuration and then binds a new server on host and port; when
	 * disabled it does nothing. A bind failure is only logged, and server still holds the new
	 * instance, which stopServer will close.
	 */
	void startServer(Boolean enabled) {
		if (enabled) {
			justConnect.save();
			server = new JustSuiteServerService(name, new InetSocketAddress(host, port));
			logger.debug("Binding interface server socket to port " + port);
			try {
				// Accepted sockets go to newConnection; accept failures and server-socket failures
				// are only logged, and nothing rebinds.
				server.bind(new JustSuiteServerServiceObserver() {

					@Override
					public void newConnection(JustSuiteSocket socket) {
						IngestChannelJustInResponder.this.newConnection(socket);
					}

					@Override
					public void acceptFailed(IOException ioException) {
						logger.error(ioException);
					}

					@Override
					public void serverSocketDied(Exception exception) {
						logger.error(exception);
					}
				});
			} catch (IOException e) {
				logger.error("Could not bind interface server socket");
				logger.error(e);
			}

		}
	}

	/**
	 * Closes the listening server and every client socket, then empties the list, so later
	 * forwards and pings return without sending. A second call finds server null and the list
	 * empty and does nothing more.
	 */
	synchronized void stopServer() {
		if (server != null) {
			server.close();
			server = null;
		}
		if (sockets != null) {
			for (JustSuiteSocket socket : sockets) {
				socket.close();
			}
			sockets.clear();
		}
	}

	/**
	 * Called from connectionBroken when a client drops, so that client no longer receives forwards
	 * or pings.
	 */
	private synchronized void removeConnection(JustSuiteSocket socket) {
		sockets.remove(socket);
	}

	/**
	 * Adds the socket to the list before anything else so it receives broadcasts at once, then
	 * sends three fixed plain-text lines.
	 */
	private synchronized void newConnection(JustSuiteSocket socket) {
		sockets.add(socket);
		socket.sendMessage("host tjc");
		socket.sendMessage("ipv4 tjc");
		socket.sendMessage("appID tjc");

		// No-op handler: pending-field processing does nothing and reports false.
		final JustSuiteMessageHandler handler = new JustSuiteMessageHandler() {

			@Override
			public void startProcessPendingField() {
			}

			@Override
			public boolean endProcessPendingField() {
				return false;
			}
		};
		final JustSuiteConnection connection = new JustSuiteConnection(handler) {

			// Returns false for every message type, so no typed message is evaluated here.
			@Override
			protected boolean evaluateMessage(String msgType, KeyValueDictionary dict) {
				return false;
			}

			@Override
			public synchronized void connectionBroken(JustSuiteSocket socket, Exception ex) {
				if (ex != null) {
					logger.error(ex);
				}
				removeConnection(socket);
			}

			@Override
			public void messageReceived(JustSuiteSocket socket, byte[] bytes) {
				// XML payloads are handled here; any other payload falls through to the default
				// JustSuiteConnection handling.
				if (JustSuiteUtils.isXMLMessage(bytes)) {
					try {
						final String text = new String(bytes);
						if (PONG.equals(text)) {
							logger.debug("Pong received");
						} else {
							final Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
							final Object object = unmarshaller.unmarshal(new StringReader(text));
							if (logger.isDebugEnabled()) {
								logger.debug("Got " + object.getClass().getSimpleName());
							}
							if (logger.isTraceEnabled()) {
								logger.trace(text);
							}
							// requestingSocket is set only for the duration of onRequest, so reply
							// callbacks made inside it go to this socket; clearing it afterwards
							// makes later replies broadcast.
							synchronized (requestLock) {
								requestingSocket = socket;
								// A false result means nothing handled the object; the message is
								// only logged.
								if (!onRequest(object)) {
									logger.info("Did not handle interface message: " + object.getClass().getName());
								}
								requestingSocket = null;
							}
						}
					} catch (Exception e) { // a parsing exception, or a request this channel declines
						logger.debug(e);
					}
				} else {
					super.messageReceived(socket, bytes);
				}
			}
		};
		// Starts delivering this socket's messages to the connection; the listener added
		// afterwards has empty callbacks.
		socket.listen(connection);
		connection.addListener(new JustSuiteMessageListener() {

			@Override
			public void onMessage(JustSuiteConnection connection, byte[] packet, String msgType,
					KeyValueDictionary messageDictionary, boolean wasAlreadyHandled, JustSuiteMessageHandler msgHandler) {
			}

			@Override
			public void onHeartbeat(JustSuiteConnection connection, Heartbeat hb) {
			}

			@Override
			public void onBinaryMessage(JustSuiteConnection connection, JustSuiteBinaryMessage binaryMessage) {
			}
		});
	}

	static {
		// Runs once at class load; on failure jaxbContext stays null and the error is only logged
		// at debug level.
		try {
			jaxbContext = JAXBContext.newInstance(ObjectFactory.class);
		} catch (JAXBException e) {
			JustConnectLogger.logDebug(e);
		}
	}
}
