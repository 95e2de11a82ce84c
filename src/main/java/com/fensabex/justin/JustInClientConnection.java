/*
 * Serves one channel of a capture engine: it fills XML request templates and sends them, and turns
 * parsed incoming messages into cached state that synchronized getters read. createClientAndListen
 * builds the service and the connection, registers an optional listener, connects, and makes the
 * socket listen on this connection. When handshakeReceived runs it requests lock 1. A positive
 * retConfirmLock reply stores the engine's channel name and sends a batch of initial requests, so
 * every request sent before that carries the placeholder name. evaluateMessage and the getters
 * share the object lock, and the private setters rely on being called only from evaluateMessage.
 */
package com.fensabex.justin;

import com.fensabex.justin.messages.CapturePreset;
import com.fensabex.justin.messages.DestinationPreset;
import com.fensabex.justin.messages.ToaXmlEngineMemoryData;
import com.fensabex.justin.messages.ToaXmlRecordingStatus;
import com.fensabex.justin.messages.ToaXmlRetEncoderCount;
import com.fensabex.justsuite.JustSuiteClientService;
import com.fensabex.justsuite.JustSuiteConnection;
import com.fensabex.justsuite.JustSuiteMessageListener;
import com.fensabex.justsuite.JustSuiteSocket;
import com.fensabex.justsuite.JustSuiteUtils;
import com.fensabex.justsuite.util.KeyValueDictionary;

import java.io.IOException;
import java.util.ArrayList;

public class JustInClientConnection extends JustSuiteConnection {
	/**
	 * Returns the socket and service together with the connection, so the caller keeps a reference
	 * to all three; the private constructor means only createClientAndListen builds one.
	 */
	public static class JustInClientInfo {
		public final JustInClientConnection connection;
		public final JustSuiteClientService service;
		public final JustSuiteSocket socket;
		private JustInClientInfo(JustInClientConnection _connection,
				JustSuiteClientService _service, JustSuiteSocket _socket) {
			connection = _connection;
			service = _service;
			socket = _socket;
		}
	}
	
	/**
	 * Arguments are checked before anything is built: a null channel or host, or a port of zero or
	 * below, throws IllegalArgumentException. A null listener just skips registration. The
	 * listener is added before connect and listen are called, and an IOException from connect
	 * propagates to the caller.
	 */
	public static final JustInClientInfo createClientAndListen(String id,
			String channel, String host, int port,
			JustSuiteMessageListener listener) throws IOException {
		if(channel == null) {
			throw new IllegalArgumentException("channel (lock) identifier must not be null");
		} else if(host == null) {
			throw new IllegalArgumentException("host must argument must not be null");
		} else if(port <= 0) {
			throw new IllegalArgumentException("illegal port argument: " + port);
		}
		
		JustSuiteClientService service = new JustSuiteClientService(id, host, port);
		JustInClientConnection connection = new JustInClientConnection(channel);
		if(listener != null) {connection.addListener(listener);}
		JustSuiteSocket socket = service.connect();
		socket.listen(connection);
		return new JustInClientInfo(connection, service, socket);
	}
	
	// message templates
	static final String	S_REQ_LOCK						= "<requestLock channel=\"%s\"><lock>%s</lock><channelIdentifier>%s</channelIdentifier></requestLock>";
	/**
	 * Every template takes chanName as its first argument for the channel attribute; %d slots need
	 * int arguments, which is why the boolean senders pass their flag through bool2Int.
	 */
	static final String	S_SET_PREVIEW_MODULO				= "<setPreviewModulo channel=\"%s\">%d</setPreviewModulo>";
	static final String	S_SET_PREVIEW_QUALITY_LEVEL		= "<setPreviewQualityLevel channel=\"%s\">%d</setPreviewQualityLevel>";
	static final String	S_REQ_ENCODER_COUNT				= "<requestEncoderCount channel=\"%s\"></requestEncoderCount>";
	static final String	S_REQ_LOAD_USER_DEFAULTS			= "<requestLoadUserDefaults channel=\"%s\"></requestLoadUserDefaults>";
	static final String	S_REQ_SETTING_FILE_NAMES			= "<requestSettingFileNames channel=\"%s\"></requestSettingFileNames>";
	static final String	S_REQ_DESTINATION_SETTING_FILE_NAMES = "<requestDestinationSettingFileNames channel=\"%s\"></requestDestinationSettingFileNames>";
	static final String	S_REQ_ENGINE_STATUS				= "<requestEngineStatus channel=\"%s\"></requestEngineStatus>";
	static final String	S_REQ_LOAD_CAPTURE_PRESET		= "<requestLoadCapturePreset channel=\"%s\"><capturePresetName>%s</capturePresetName><capturePresetID>%d</capturePresetID></requestLoadCapturePreset>";
	static final String	S_REQ_LOAD_DESTINATION_PRESET	= "<requestLoadDestinationPreset channel=\"%s\"><destinationPresetName>%s</destinationPresetName><destinationPresetID>%d</destinationPresetID></requestLoadDestinationPreset>";
	static final String	S_REQ_FILENAME					= "<requestFilename channel=\"%s\">%s</requestFilename>";
	/**
	 * The filename goes in bare as the element's text, before the metadata child, with no wrapping
	 * tag of its own.
	 */
	static final String	S_REQ_RECORDING					= "<requestRecordingWithMetadata channel=\"%s\">%s<metadata>%s</metadata></requestRecordingWithMetadata>";
	static final String	S_STOP_RECORDING					= "<stopRecordingWithMetadata channel=\"%s\"><metadata>%s</metadata></stopRecordingWithMetadata>";
	static final String	S_SEND_VIDEO_PREVIEW				= "<sendVideoPreview channel=\"%s\">%d</sendVideoPreview>";
	static final String	S_SEND_AUDIO_PREVIEW				= "<sendAudioPreview channel=\"%s\">%d</sendAudioPreview>";
	static final String	S_SEND_TIMECODE_PREVIEW			= "<sendTimecodePreview channel=\"%s\">%d</sendTimecodePreview>";
	static final String	S_REQUEST_DEVICE_PLAYING			= "<requestDevicePlaying channel=\"%s\"><play>%d</play></requestDevicePlaying>";
	static final String	S_REQUEST_DEVICE_REWIND			= "<requestDeviceRewind channel=\"%s\"><rewind>%d</rewind></requestDeviceRewind>";
	static final String	S_REQUEST_DEVICE_FASTFORWARD		= "<requestDeviceFastForward channel=\"%s\"><fastforward>%d</fastforward></requestDeviceFastForward>";
	static final String	S_SEND_EXTENDED_VTR_INFO			= "<sendExtendedVTRInfo channel=\"%s\">%d</sendExtendedVTRInfo>";
	
	// canControlVTR flags
	public static final int
		VTR_DeckConnected	= 0x1,
		VTR_DeckRemoteOn	= 0x2,
		VTR_DeckError		= 0x4;
	
	// data members
	private final String			channelIdentifier;
	/**
	 * These message objects are final and updated in place, so a reference handed out by a getter
	 * sees later updates made by evaluateMessage.
	 */
	private final ToaXmlRecordingStatus		recStatus				= new ToaXmlRecordingStatus();
	private final ToaXmlEngineMemoryData		engineMemoryData	= new ToaXmlEngineMemoryData();
	private final ToaXmlRetEncoderCount		encoderCount			= new ToaXmlRetEncoderCount();
	private final com.fensabex.justin.messages.MasterTimecode		masterTimecode			= new com.fensabex.justin.messages.MasterTimecode();
	private final com.fensabex.justin.messages.AudioMasterLevels	audioMasterLevels		= new com.fensabex.justin.messages.AudioMasterLevels();
	private		 boolean			canRecord				= false;
	private		 int				canControlVTR			= 0;
	private final CapturePreset		capturePreset1			= new CapturePreset();
	private final CapturePreset		capturePreset2			= new CapturePreset();
	private final DestinationPreset	destinationPreset1	= new DestinationPreset();
	private final DestinationPreset	destinationPreset2	= new DestinationPreset();
	/**
	 * Not final: evaluateMessage replaces these lists with the handler's list on each matching
	 * reply, and until then they are empty.
	 */
	private		 ArrayList<String>	capturePresetNames		= new ArrayList<String>();
	private		 ArrayList<String>	destinationPresetNames		= new ArrayList<String>();
	/**
	 * Stays "dummy" until a locked retConfirmLock arrives, so requests sent earlier carry that
	 * value in their channel attribute.
	 */
	private		 String 			chanName		= "dummy";
	/**
	 * Null until a channelOccupied message arrives.
	 */
	private		 String				lastMessage;
	
	/**
	 * evaluateMessage casts the inherited handler to JustInClientMessageHandler, which only holds
	 * because this constructor supplies one.
	 */
	public JustInClientConnection(String _channel) {
		super(new JustInClientMessageHandler());
		channelIdentifier = _channel;
	}
	
	// sendRequestLock
	public void sendRequestLock(int _lock) {
		// The int lock value is formatted through %s, and channelIdentifier is the value given to
		// the constructor, not the engine-assigned chanName.
		sendMessage(String.format(S_REQ_LOCK, chanName, _lock, channelIdentifier));
	}
	
	// sendSetPreviewModulo
	public void sendSetPreviewModulo(int _modulo) {
		sendMessage(String.format(S_SET_PREVIEW_MODULO, chanName, _modulo));
	}
	
	// sendSetPreviewQualityLevel
	public void sendSetPreviewQualityLevel(int _quality) {
		sendMessage(String.format(S_SET_PREVIEW_QUALITY_LEVEL, chanName, _quality));
	}
	
	// sendRequestEncoderCount
	public void sendRequestEncoderCount() {
		sendMessage(String.format(S_REQ_ENCODER_COUNT, chanName));
	}

	// sendRequestLoadUserDefaults
	public void sendRequestLoadUserDefaults() {
		sendMessage(String.format(S_REQ_LOAD_USER_DEFAULTS, chanName));
	}
	
	// sendRequestSettingFileNames
	public void sendRequestSettingFileNames() {
		sendMessage(String.format(S_REQ_SETTING_FILE_NAMES, chanName));
	}
	
	// sendRequestDestinationSettingFileNames
	public void sendRequestDestinationSettingFileNames() {
		sendMessage(String.format(S_REQ_DESTINATION_SETTING_FILE_NAMES, chanName));
	}
	
	// sendRequestEngineStatus
	public void sendRequestEngineStatus() {
		sendMessage(String.format(S_REQ_ENGINE_STATUS, chanName));
	}
	
	// sendRequestLoadCapturePreset
	public void sendRequestLoadCapturePreset(String _presetName, int _presetID) {
		// The reply is stored by setLoadedSetting only if it carries capturePresetID 1 or 2; any
		// other ID is dropped there.
		sendMessage(String.format(S_REQ_LOAD_CAPTURE_PRESET, chanName, _presetName, _presetID));
	}
	
	// sendRequestLoadDestinationPreset
	public void sendRequestLoadDestinationPreset(String _presetName, int _presetID) {
		sendMessage(String.format(S_REQ_LOAD_DESTINATION_PRESET, chanName, _presetName, _presetID));
	}
	
	// sendRequestFileName
	public void sendRequestFileName(String _fileName) {
		sendMessage(String.format(S_REQ_FILENAME, chanName, _fileName));
	}
	
	// sendRequestRecording
	public void sendRequestRecording(String _fileName, String _metaData) {
		sendMessage(String.format(S_REQ_RECORDING, chanName, _fileName, _metaData));
	}
	
	/**
	 * Sent with true by evaluateMessage after a lock is confirmed; callers may toggle it
	 * afterwards.
	 */
	public void sendVideoPreview(boolean _onOff) {
		sendMessage(String.format(S_SEND_VIDEO_PREVIEW , chanName, JustSuiteUtils.bool2Int(_onOff)));
	}
	
	public void sendAudioPreview(boolean _onOff) {
		sendMessage(String.format(S_SEND_AUDIO_PREVIEW , chanName, JustSuiteUtils.bool2Int(_onOff)));
	}
	
	public void sendTimecodePreview(boolean _onOff) {
		sendMessage(String.format(S_SEND_TIMECODE_PREVIEW , chanName, JustSuiteUtils.bool2Int(_onOff)));
	}
	
	
	// sendStopRecording
	public void sendStopRecording(String _metaData) {
		sendMessage(String.format(S_STOP_RECORDING, chanName, _metaData));
	}
	
	public void sendRequestDevicePlaying(boolean _playing) {
		sendMessage(String.format(S_REQUEST_DEVICE_PLAYING, chanName, JustSuiteUtils.bool2Int(_playing)));
	}

	public void sendRequestDeviceRewind(boolean _rewind) {
		sendMessage(String.format(S_REQUEST_DEVICE_REWIND, chanName, JustSuiteUtils.bool2Int(_rewind)));
	}
	
	public void sendRequestDeviceFastForward(boolean _fforward) {
		sendMessage(String.format(S_REQUEST_DEVICE_FASTFORWARD, chanName, JustSuiteUtils.bool2Int(_fforward)));
	}
	
	public void sendExtendedVTRInfo(boolean _extended) {
		sendMessage(String.format(S_SEND_EXTENDED_VTR_INFO, chanName, JustSuiteUtils.bool2Int(_extended)));
	}
	
	/**
	 * Returns the live object, so reading several of its fields outside the lock can mix values
	 * from two updates.
	 */
	public synchronized com.fensabex.justin.messages.MasterTimecode getMasterTimecode() {return(masterTimecode);}
	
	/**
	 * Holding the lock means all four fields come from the same setMasterTimecode call, which runs
	 * under the same lock inside evaluateMessage.
	 */
	public synchronized String getMasterTimecodeString() {return JustSuiteUtils.timeCodeToString(masterTimecode.hours, masterTimecode.minutes, masterTimecode.seconds, masterTimecode.frames);}
	
	/**
	 * Every key is read with getInt; the three flag fields become true for any nonzero value, for
	 * example 2 gives true and 0 gives false.
	 */
	private void setMasterTimecode(KeyValueDictionary _dict) {
		masterTimecode.hours			= _dict.getInt("hours");
		masterTimecode.minutes			= _dict.getInt("minutes");
		masterTimecode.seconds			= _dict.getInt("seconds");
		masterTimecode.frames			= _dict.getInt("frames");
		masterTimecode.source			= _dict.getInt("source");
		masterTimecode.refFlags			= _dict.getInt("TOAReferenceInputFlags");
		masterTimecode.ltcFlags			= _dict.getInt("TOALTCInputFlags");
		masterTimecode.closedCaptionsAvailable	= (_dict.getInt("TOAClosedCaptionsAvailable") != 0);
		masterTimecode.ltcFramerate		= _dict.getInt("TOALTCFramerate");
		masterTimecode.ltcDropping		= (_dict.getInt("TOALTCDropping") != 0);
	}
	
	
	/**
	 * capturePresetID selects the slot: 1 fills capturePreset1, 2 fills capturePreset2, and any
	 * other value returns before any field is written. "name" holds the list the handler builds
	 * from name elements, and only its first entry is kept.
	 */
	private void setLoadedSetting(KeyValueDictionary _dict) {
		int capturePresetID = _dict.getInt("capturePresetID");
		CapturePreset p = null;
		if(capturePresetID == 1) {
			p = capturePreset1;
		} else if(capturePresetID == 2) {
			p = capturePreset2;
		} else {
			// unknown preset ID
			return;
		}

		p.aspectRatio =  _dict.getInt("aspectratio");		      
		p.tvNorm =  _dict.getInt("tvnorm");		      
		p.audioChannels =  _dict.getInt("audiochannels");		      
		p.timecodeSource =  _dict.getInt("timecodesource");	      
		p.container =  _dict.getInt("container");		      
		p.framerate =  _dict.getInt("framerate");		      
		p.videoWidth =  _dict.getInt("videowidth");		      
		p.videoHeight =  _dict.getInt("videoheight");	      
		@SuppressWarnings("unchecked")
		ArrayList<String> tmpList = (ArrayList<String>)_dict.get("name");
		p.name =	tmpList.get(0);				      
		p.componentString =  _dict.getString("componentString");	      
		p.codecName =  _dict.getString("codec");	                  
		p.audioAlignment =  _dict.getInt("audioalignment"); 	      
		p.fileName =  _dict.getString("filename");		      
		p.capturePresetID =  _dict.getInt("capturePresetID");	      
		p.clipLength =  _dict.getString("cliplength");	      
	}
	/**
	 * Same pattern as setLoadedSetting: ID 1 or 2 picks the slot, any other ID leaves both
	 * untouched, and the first collected name is used.
	 */
	private void setDestinationPreset(KeyValueDictionary _dict) {
		int destinationPresetID =  _dict.getInt("destinationPresetID");
		DestinationPreset p = null;
		if(destinationPresetID == 1) {
			p = destinationPreset1;
		} else if(destinationPresetID == 2) {
			p = destinationPreset2;
		} else {
			// unknown preset ID
			return;
		}
		
		p.containerType =  _dict.getInt("containerType");
		p.redundancyType =  _dict.getInt("redundancyType");
		@SuppressWarnings("unchecked")
		ArrayList<String> tmpList = (ArrayList<String>)_dict.get("name");
		p.name = tmpList.get(0);				
		p.path =  _dict.getString("path");
		p.pathType =  _dict.getInt("pathType");
		p.destinationPresetID =  _dict.getInt("destinationPresetID");
	}
	
	public synchronized com.fensabex.justin.messages.AudioMasterLevels getAudioMasterLevels() {return(audioMasterLevels);}
	/**
	 * Reads the count from the dictionary filled by the last retEncoderCount message.
	 */
	public synchronized int getEncoderCount() {return(encoderCount.getInt("encoderCount"));}
	public synchronized boolean getCanRecord() {return(canRecord);}
	public synchronized int getCanControlVTR() {return canControlVTR;}
	/**
	 * The error bit takes precedence: flags 0x5 (connected and error) give false. Either connected
	 * or remote-on alone is enough, so 0x1 or 0x2 gives true, and 0 gives false.
	 */
	public synchronized boolean isVTRControllable() {
		if((canControlVTR & VTR_DeckError) != 0) {return false;}
		if((canControlVTR & (VTR_DeckConnected | VTR_DeckRemoteOn)) != 0) {return true;}
		return false;
	}
	public synchronized ToaXmlEngineMemoryData getEngineMemoryData() {return(engineMemoryData);}
	
	/**
	 * Returns the list itself; because a new reply replaces the field rather than changing this
	 * list, a caller holding the old reference keeps the old names.
	 */
	public synchronized ArrayList<String> getCapturePresetNames() {return(capturePresetNames);}
	public synchronized ArrayList<String> getDestinationPresetNamesNames() {return(destinationPresetNames);}
	public synchronized CapturePreset getCapturePreset() {return(capturePreset1);}
	public synchronized DestinationPreset getDestinationPreset() {return(destinationPreset1);}
	public synchronized CapturePreset getCapturePreset2() {return(capturePreset2);}
	public synchronized DestinationPreset getDestinationPreset2() {return(destinationPreset2);}
	public synchronized String getLastMessage() {return(lastMessage);}
	public synchronized String getChannelName() {return(chanName);}

	/**
	 * Dispatches on the message type and returns false only for types it does not recognise;
	 * deviceChangedMode counts as handled though nothing is stored.
	 */
	@Override
	protected synchronized boolean evaluateMessage(final String _msgType, final KeyValueDictionary _dict) {
		boolean			invoked	= true;
		final JustInClientMessageHandler	msgHandler = (JustInClientMessageHandler)super.msgHandler;

		if(_msgType.equals("recordingStatus")) {
			recStatus.update(_dict);
		} else if(_msgType.equals("retEncoderCount")) {
			encoderCount.update(_dict);
		} else if(_msgType.equals("retConfirmLock")) {
			// Any nonzero lock value counts as locked; a zero reply changes nothing here.
			boolean isCurrentStatusLocked = _dict.getInt("lock") != 0;
			if(isCurrentStatusLocked) {
				// we'll send some init messages when locked ..
				try {
					// chanName is set first so that the requests below carry the engine-assigned
					// name. An exception is printed rather than rethrown, so it skips the
					// remaining sends but the message still counts as handled.
					chanName = _dict.getString("name");
					sendExtendedVTRInfo(true);
					sendRequestEncoderCount();
					sendRequestLoadUserDefaults();
					sendRequestSettingFileNames();
					sendRequestDestinationSettingFileNames();
					sendRequestEngineStatus();
				} catch(Exception e) {e.printStackTrace();}
			}
		} else if(_msgType.equals("channelOccupied")) {
			// The engine's explanation is kept for getLastMessage before the connection is closed.
			lastMessage = _dict.getString("message");
			close();
		} else if(_msgType.equals("masterTimecode")) {
			setMasterTimecode(_dict);
		} else if(_msgType.equals("audioMasterLevels")) {
			// Uses the handler's list directly rather than the dictionary; a "-inf" text arrives
			// as negative infinity.
			audioMasterLevels.dbValues = msgHandler.dbValues;
		} else if(_msgType.equals("canRecord")) {
			canRecord = _dict.getInt("rec")!=0;
		} else if(_msgType.equals("engineMemoryData")) {
			engineMemoryData.update(_dict);
		} else if(_msgType.equals("canControlVTR")) {
			canControlVTR = _dict.getInt("flag");
		} else if(_msgType.equals("deviceChangedMode")) {
			// accepted, nothing to store
		} else if(_msgType.equals("retLoadedSetting")) {
			setLoadedSetting(_dict);
		} else if(_msgType.equals("retLoadedDestinationPreset")) {
			setDestinationPreset(_dict);			
		} else if(_msgType.equals("retRequestSettingFileNames")) {
			// Takes the handler's list of <preset> elements. The handler drops its own reference at
			// the next document, so the list is not reused.
			capturePresetNames =	msgHandler.presets;
		} else if(_msgType.equals("destinationPresets")) {
			// Uses the same presets field as the capture list; which list gets it depends only on
			// the message type.
			destinationPresetNames =	msgHandler.presets;
		} else {
			invoked = false;
		}
		return(invoked);
	}

	@Override
	protected synchronized void handshakeReceived() {
		// Requests lock 1, whose retConfirmLock reply starts the initial request sequence in
		// evaluateMessage.
		sendRequestLock(1);
	}
}
