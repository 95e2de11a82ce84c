/*
 * Sends JustIn server replies and status messages over a JustSuiteConnection. Each method fills a
 * fixed XML text template with String.format and passes the result to the inherited sendMessage.
 * Every send method writes its channel argument into both the channel and name attributes. Each
 * method's argument order must match its template's placeholder order exactly, because
 * String.format fills them by position. Incoming messages reach evaluateMessage, which returns
 * false for all of them.
 */
package com.fensabex.justin;

import com.fensabex.justsuite.JustSuiteConnection;
import com.fensabex.justsuite.util.KeyValueDictionary;

import java.util.Calendar;

import org.apache.log4j.Level;

public final class JustInServerConnection extends JustSuiteConnection{

    /**
     Messages sent by the JustIn server connection.
     <p/>
     Format of messages: <messageType channel="channelname" name="..."> ... </messageType>

     JustIn Messages code:
     1. retConfirmLock - Reply to a lock request.
     2. retEncoderCount - Number of encoders
     3. masterTimecode - Master timecode
     4. channelOccupied - Message when the channel cannot accept the client
     5. recordingStatus - Recording flag and timecode
     6. canRecord - Reply to a requestCanRecord message
     7. engineMemoryData - Engine memory statistics
     8. rtspVideoPreviewPathAvailable - Connection info for the RTSP video preview.
     */

    static final String S_RET_CONFIRM_LOCK ="<"+ JustInMessages.CONFIRM_LOCK+" channel=\"%s\" name=\"%s\"><"+ JustInMessages.KEY_LOCK+">%s</"+ JustInMessages.KEY_LOCK+"><"+ JustInMessages.KEY_CHANNEL_IDENTIFIER+">%s</"+ JustInMessages.KEY_CHANNEL_IDENTIFIER+"></"+ JustInMessages.CONFIRM_LOCK+">";
    /**
     * Element names here are literal. For channel cam1 with 2 encoders, the result is
     * <retEncoderCount channel="cam1"
     * name="cam1"><encoderCount>2</encoderCount></retEncoderCount>.
     */
    static final String S_RET_ENCODER_COUNT = "<retEncoderCount channel=\"%s\" name=\"%s\"><encoderCount>%d</encoderCount></retEncoderCount>";

    /**
     * Takes sixteen placeholders in this order: channel, name, four timecode fields, source, five
     * TOA values and four renderTime fields. The %d conversion accepts the long render value as
     * well as ints.
     */
    static final String S_RET_MASTER_TIME_CODE = "<"+ JustInMessages.MASTER_TIMECODE+" channel=\"%s\" name=\"%s\"><"+ JustInMessages.KEY_HOURS+">%d</"+ JustInMessages.KEY_HOURS+"><"+ JustInMessages.KEY_MINUTES+">%d</"+ JustInMessages.KEY_MINUTES+"><"+ JustInMessages.KEY_SECONDS+">%d</"+ JustInMessages.KEY_SECONDS+"><"+ JustInMessages.KEY_FRAMES+">%d</"+ JustInMessages.KEY_FRAMES+"><source>%d</source><TOAReferenceInputFlags>%d</TOAReferenceInputFlags><TOALTCInputFlags>%d</TOALTCInputFlags><TOAClosedCaptionsAvailable>%d</TOAClosedCaptionsAvailable><TOALTCFramerate>%d</TOALTCFramerate><TOALTCDropping>%d</TOALTCDropping><renderTime><timescale>%d</timescale><value>%d</value><epoch>%d</epoch><flags>%d</flags></renderTime></"+ JustInMessages.MASTER_TIMECODE+">";
    /**
     * The message text is inserted unescaped, so callers must pass text without XML markup
     * characters such as < or &.
     */
    static final String S_CHANNEL_OCCUPIED = "<"+ JustInMessages.CHANNEL_OCCUPIED+" channel=\"%s\" name=\"%s\"><message>%s</message></"+ JustInMessages.CHANNEL_OCCUPIED+">";
    /**
     * Needs exactly eight numeric arguments after channel and name, one per dbValue. %f prints six
     * decimals using the default locale, so -12.5 becomes -12.500000 in an English locale.
     */
    static final String S_AUDIO_MASTER_LEVELS = "<"+JustInMessages.AUDIO_MASTER_LEVELS+" channel=\"%s\" name=\"%s\"><dbValue>%f</dbValue><dbValue>%f</dbValue><dbValue>%f</dbValue><dbValue>%f</dbValue><dbValue>%f</dbValue><dbValue>%f</dbValue><dbValue>%f</dbValue><dbValue>%f</dbValue></"+JustInMessages.AUDIO_MASTER_LEVELS+">";

    /**
     * Takes seventeen placeholders: channel, name, the rec flag, four timecode fields and ten
     * option values. WritingProxy (0) and VideoSignalAvailable (1) are fixed in the text and take
     * no argument.
     */
    static final String S_RECORDING_STATUS =
            "<recordingStatus channel=\"%s\" name=\"%s\"><"+ JustInMessages.KEY_REC+">%d</"+ JustInMessages.KEY_REC+">" +
                    "<"+ JustInMessages.KEY_HOURS+">%d</"+ JustInMessages.KEY_HOURS+"><"+ JustInMessages.KEY_MINUTES+">%d</"+ JustInMessages.KEY_MINUTES+"><"+ JustInMessages.KEY_SECONDS+">%d</"+
                    JustInMessages.KEY_SECONDS+"><"+ JustInMessages.KEY_FRAMES+">%d</"+
                    JustInMessages.KEY_FRAMES+"><options>" +
                    "<TOAJustInEngineTimecodeSource>%d</TOAJustInEngineTimecodeSource>" +
                    "<TOAJustInEngineAlternativeStopTimecodeActive>%d</TOAJustInEngineAlternativeStopTimecodeActive>"+
                    "<TOAJustInEngineTimecodeOffset>%d</TOAJustInEngineTimecodeOffset>" +
                    "<TOAJustInEngineLicenseStatus>%d</TOAJustInEngineLicenseStatus>" +
                    "<TOAJustInEngineRecordingMode>%d</TOAJustInEngineRecordingMode>" +
                    "<TOAJustInEngineAudioPreviewPort>%d</TOAJustInEngineAudioPreviewPort>"+
                    "<TOAJustInEngineAlternativeStartTimecodeFrames>%d</TOAJustInEngineAlternativeStartTimecodeFrames>"+
                    "<TOAJustInEngineFramerate>%d</TOAJustInEngineFramerate>"+
                    "<TOAJustInEngineAlternativeStartTimecodeActive>%d</TOAJustInEngineAlternativeStartTimecodeActive>"+
                    "<TOAJustInEngineAlternativeStopTimecodeFrames>%d</TOAJustInEngineAlternativeStopTimecodeFrames>"+
                    "<TOAJustInEngineWritingProxy>0</TOAJustInEngineWritingProxy>" +
                    "<TOAJustInEngineVideoSignalAvailable>1</TOAJustInEngineVideoSignalAvailable>"+
                    "</options></recordingStatus>";

    /**
     * The error element is a %s slot, which sendCanRecord always fills with an empty string,
     * producing <error></error>.
     */
    static final String S_CAN_RECORD = "<"+ JustInMessages.CAN_RECORD+" channel=\"%s\" name=\"%s\"><"+ JustInMessages.KEY_REC+">%d</"+ JustInMessages.KEY_REC+"><error>%s</error></"+ JustInMessages.CAN_RECORD+">";
    static final String S_ENGINE_MEMORY_DATA="<engineMemoryData channel=\"%s\"name=\"%s\"><freeRam>%d</freeRam><usedRam>%d</usedRam><appRam>%d</appRam></engineMemoryData>";

    /**
     * rtspPath and networkClockIP are %s slots and the port is a %d slot, filled in that order by
     * sendRtspVideoPreviewPathAvailable.
     */
    static final String S_RET_RTSP_VIDEO_PREVIEW_PATH_AVAILABLE ="<rtspVideoPreviewPathAvailable channel=\"%s\" name=\"%s\"><rtspPath>%s</rtspPath><networkClockIP>%s</networkClockIP><networkClockPort>%d</networkClockPort></rtspVideoPreviewPathAvailable>";



    ////////
    //
    // CONSTRUCTION
    //
    ////////
    public JustInServerConnection() {
        // Each connection constructs its own JustInServerMessageHandler and hands it to the
        // JustSuiteConnection constructor.
        super(new JustInServerMessageHandler());
    }

    ////////
    //
    // SENDING MESSAGES
    //
    ////////

    public final void sendRetLockConfirm(int _lockedFlag, String _channel,String _channelIdentifier)
    {
        // The channel fills both attributes. _lockedFlag goes into a %s slot, so an int 1 prints
        // as <lock>1</lock>, and _channelIdentifier fills the channelIdentifier element.
        sendMessage(String.format(S_RET_CONFIRM_LOCK, _channel, _channel,_lockedFlag,_channelIdentifier));
    }

    public final void sendRetEncoderCount(String _channel, int _encoderCount){
        sendMessage(String.format(S_RET_ENCODER_COUNT, _channel, _channel, _encoderCount));
    }

    public final void sendRtspVideoPreviewPathAvailable(String _channel, String _rtspPath,String _networkClockIP,int _networkClockPort){
        sendMessage(String.format(S_RET_RTSP_VIDEO_PREVIEW_PATH_AVAILABLE, _channel, _channel,_rtspPath,_networkClockIP,_networkClockPort));
    }

    public final void sendChannelOccupied(String _channel,String _message)
    {
        sendMessage(String.format(S_CHANNEL_OCCUPIED, _channel, _channel, _message));
    }

    public final void sendRecordingStatus(String _channel, int _recordingFlag, int _hours, int _minutes, int _seconds, int _frames )
    {
        // After the channel (twice), the flag and the four timecode fields come ten literal option
        // values. The timecode source 0 and recording mode 1 equal the codes of
        // JUST_IN_TIMECODE_SOURCE_COMPUTER_TIME and JUST_IN_RECORDING_MODE_CRASH, but they are
        // written as literals, not read through getValue().
        sendMessage(String.format(S_RECORDING_STATUS,_channel, _channel, _recordingFlag, _hours, _minutes, _seconds, _frames,
                0, //Timecode Source
                0, //Alternative Stop Timecode Active
                0, //Timecode Offset
                1, //License Status
                1, //Recording Mode
                0, //Audio Preview Port
                0, //Alternative Start Timecode Frames
                2997, //Framerate (29.97 fps)
                0, //Alternative Start Timecode Active
                0 //Alternative Stop Timecode Frames
        ));
    }

    public final void sendRecordingStatusNow(String _channel, int _recordingFlag)
    {
        // Uses the local wall clock in the default time zone. HOUR_OF_DAY ranges from 0 to 23 and
        // frames are always 0, so at 14:05:09 this sends hours 14, minutes 5, seconds 9, frames 0.
        Calendar now = Calendar.getInstance();
        int hours = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);
        sendRecordingStatus(_channel, _recordingFlag, hours, minute, second, 0);
    }

    public final void sendCanRecord(String _channel, int _canRecord)
    {
        // _canRecord fills the rec element as a decimal integer.
        sendMessage(String.format(S_CAN_RECORD, _channel, _channel, _canRecord, ""));
    }

    public final void sendMasterTimeCode(String _channel, int _hours, int _minute, int _seconds, int _frames,
                                         int _source, int _TOAReferenceInputFlags, int _TOALTCInputFlags, int _TOAClosedCaptionsAvailable,
                                         int _TOALTCFramerate, int _TOALTCDropping,
                                         int _renderTime_timescale, long _renderTime_value, int _renderTime_epoch, int _renderTime_flags)
    {
        // Arguments pass through in template order. Level.TRACE is an extra argument to
        // sendMessage that no other sender here passes.
        sendMessage(String.format(S_RET_MASTER_TIME_CODE,
                        _channel, _channel, _hours, _minute, _seconds, _frames, _source, _TOAReferenceInputFlags, _TOALTCInputFlags, _TOAClosedCaptionsAvailable,
                        _TOALTCFramerate, _TOALTCDropping,
                        _renderTime_timescale, _renderTime_value, _renderTime_epoch, _renderTime_flags),
                Level.TRACE);
    }

    ////////
    //
    // RECEIVING MESSAGES
    //
    ////////

    @Override
    protected boolean evaluateMessage(String _msgType, KeyValueDictionary _dict) {
        // Ignores both the type and the dictionary and returns false for every incoming message.
        return false;
    }


    @Override
    public String toString() {
        return super.toString();
    }


}
