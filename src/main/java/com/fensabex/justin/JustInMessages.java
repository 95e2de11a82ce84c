/*
 * Holds the string constants of the JustIn message protocol. Message type names become XML element
 * names, and keys name the child elements or attributes inside a message. JustInServerConnection
 * splices several of these values into its outgoing format templates, so changing a value here
 * changes the text it writes. Values are exact, case-sensitive names, and some pairs differ only
 * by case or prefix, so each must be kept exactly as written.
 */
package com.fensabex.justin;

@SuppressWarnings("unused")
public class JustInMessages {

    public static final String CONNECTED = "connected";
    public static final String DISCONNECTED = "disconnected";

    /**
     * Equals the channel attribute name written into every JustInServerConnection template, where
     * the sender fills both channel and name with the same channel string.
     */
    public static final String KEY_CHANNEL = "channel";

    /**
     * KEY_HOURS through KEY_FRAMES name the four timecode child elements of both masterTimecode
     * and recordingStatus messages, which are written in hours, minutes, seconds, frames order.
     */
    public static final String KEY_HOURS = "hours";
    public static final String KEY_MINUTES = "minutes";
    public static final String KEY_SECONDS = "seconds";
    public static final String KEY_FRAMES = "frames";

    /**
     * Names the integer flag element shared by the recordingStatus and canRecord templates.
     */
    public static final String KEY_REC = "rec";

    public static final String KEY_NAME = "name";

    /* LOCK MANAGEMENT */

    public static final String CONFIRM_LOCK = "retConfirmLock";
    /**
     * In a CONFIRM_LOCK reply, the KEY_LOCK element holds the lock flag and the
     * KEY_CHANNEL_IDENTIFIER element holds the identifier given to sendRetLockConfirm.
     */
    public static final String KEY_LOCK = "lock";
    @SuppressWarnings("unused")
	public static final String REQUEST_LOCK = "requestLock";
    public static final String KEY_CHANNEL_IDENTIFIER = "channelIdentifier";

    public static final String REQUEST_ENCODER_COUNT = "requestEncoderCount";
    public static final String REQUEST_RTSP_VIDEO_PREVIEW = "requestRTSPVideoPreview";
    /**
     * These keys are camel case (videoWidth, videoHeight), while KEY_VIDEO_WIDTH and
     * KEY_VIDEO_HEIGHT below are all lowercase; the two pairs are distinct keys and must not be
     * merged.
     */
    public static final String REQUEST_RTSP_VIDEO_KEY_VIDEO_WIDTH = "videoWidth";
    public static final String REQUEST_RTSP_VIDEO_KEY_VIDEO_HEIGHT = "videoHeight";

    /**
     * The reply type RET_REQUEST_SETTING_FILENAMES has the value ret followed by this value with
     * its first letter capitalised.
     */
    public static final String REQUEST_SETTING_FILES_NAMES = "requestSettingFileNames";
    @SuppressWarnings("unused")
	public static final String REQUEST_DESTINATION_SETTING_FILE_NAMES = "requestDestinationSettingFileNames";
    public static final String REQUEST_META_DATA_SETS = "requestMetadataSets";
    public static final String REQUEST_NAMING_CONVENTIONS = "requestNamingConventions";

    public static final String REQUEST_SCHEDULE = "requestSchedule";

    public static final String REQUEST_LOAD_CAPTURE_PRESET = "requestLoadCapturePreset";
    public static final String REQUEST_NAMING_CONVENTION = "requestNamingConvention";
    public static final String REQUEST_LOAD_DESTINATION_PRESET = "requestLoadDestinationPreset";
    public static final String REQUEST_LOAD_METADATA_SET = "requestLoadMetadataSet";
    public static final String UPDATE_NAMING_CONVENTION = "updateNamingConvention";

    /**
     * The values differ from the constant names: the start type is requestRecordingWithMetadata
     * and the stop type is stopRecordingWithMetadata, so match traffic by value.
     */
    public static final String START_RECORDING = "requestRecordingWithMetadata";
    public static final String STOP_RECORDING = "stopRecordingWithMetadata";

    public static final String CHANNEL_OCCUPIED = "channelOccupied";
    /**
     * Has the same value as the literal message element typed inside S_CHANNEL_OCCUPIED, and a
     * change to one is not carried to the other.
     */
    public static final String KEY_MESSAGE = "message";

    /* PREVIEWS */

    @SuppressWarnings("unused")
	public static final String PREVIEW_IMAGE = "previewImage";
    @SuppressWarnings("unused")
	public static final String KEY_PREVIEW_DATA = "previewData";

    public static final String AUDIO_MASTER_LEVELS = "audioMasterLevels";
    /**
     * Matches the literal dbValue element that S_AUDIO_MASTER_LEVELS repeats eight times, once per
     * level, with no index attribute.
     */
    public static final String KEY_DB_VALUE = "dbValue";

    public static final String MASTER_TIMECODE = "masterTimecode";
    /**
     * KEY_SOURCE through KEY_LTC_DROPPTING repeat child element names that are typed literally in
     * S_RET_MASTER_TIME_CODE, so editing a value here does not change that template.
     */
    @SuppressWarnings("unused")
	public static final String KEY_SOURCE = "source";
    @SuppressWarnings("unused")
	public static final String KEY_REF_FLAGS = "TOAReferenceInputFlags";
    @SuppressWarnings("unused")
	public static final String KEY_LTC_FLAGS = "TOALTCInputFlags";
    @SuppressWarnings("unused")
	public static final String KEY_CC_AVAILABLE = "TOAClosedCaptionsAvailable";
    public static final String KEY_LTC_FRAMERATE = "TOALTCFramerate";
    @SuppressWarnings("unused")
	public static final String KEY_LTC_DROPPTING = "TOALTCDropping";

    /**
     * A CAN_RECORD message is built by sendCanRecord, with KEY_REC as its flag element.
     */
    public static final String REQUEST_CAN_RECORD = "requestCanRecord";
    public static final String CAN_RECORD = "canRecord";
    @SuppressWarnings("unused")
	public static final String CAN_CONTROL_VTR = "canControlVTR";
    public static final String KEY_FLAG = "flag";

    public static final String DEVICE_CHANGED_MODE = "deviceChangedMode";

    public static final String LOADED_SETTING = "retLoadedSetting";

    /**
     * This group mixes all-lowercase keys (aspectratio, videowidth, cliplength) with camel-case
     * keys (componentString, capturePresetID), and each must be copied exactly.
     */
    public static final String KEY_ASPECT_RATIO = "aspectratio";
    public static final String KEY_TV_NORM = "tvnorm";
    public static final String KEY_AUDIO_CHANNELS = "audiochannels";
    public static final String KEY_TIMECODE_SOURCE = "timecodesource";
    public static final String KEY_CONTAINER = "container";
    public static final String KEY_FRAMERATE = "framerate";
    public static final String KEY_VIDEO_WIDTH = "videowidth";
    public static final String KEY_VIDEO_HEIGHT = "videoheight";
    public static final String KEY_COMPONENT_STRING = "componentString";
    public static final String KEY_CODEC = "codec";
    public static final String KEY_AUDIO_ALIGNMENT = "audioalignment";
    public static final String KEY_FILENAME = "filename";
    public static final String KEY_CAPTURE_PRESET_ID = "capturePresetID";
    public static final String KEY_CLIP_LENGTH = "cliplength";

    public static final String LOADED_DESTINATION_PRESET = "retLoadedDestinationPreset";

    /**
     * Like the preceding group, these keys mix camel case (containerType, destinationPresetID)
     * with plain lowercase (path).
     */
    public static final String KEY_CONTAINER_TYPE = "containerType";
    public static final String KEY_REDUNDANCY_TYPE = "redundancyType";
    public static final String KEY_PATH = "path";
    public static final String KEY_PATH_TYPE = "pathType";
    public static final String KEY_DESTINATION_PRESET_ID = "destinationPresetID";
    public static final String DUMP_GSTREAMER_PIPELINE_GRAPH = "dumpGStreamerPipelineGraph";

    public static final String RET_REQUEST_SETTING_FILENAMES = "retRequestSettingFileNames";
    public static final String DESTINATION_PRESETS = "destinationPresets";
    public static final String KEY_PRESET = "preset";

    public static final String SEND_VIDEO_PREVIEW = "sendVideoPreview";
    public static final String SEND_AUDIO_PREVIEW = "sendAudioPreview";
    public static final String SEND_TIMECODE_PREVIEW = "sendTimecodePreview";

    /**
     * The KEY_VTR_* constants below are grouped under this message type. Their values are
     * case-sensitive capitalised words rather than the camel case used elsewhere in this class.
     */
    public static final String EXTENDED_VTR_STATUS_INFO = "extendedVTRStatusInfo";
    public static final String KEY_VTR_UNKNOWN13 = "Unknown13";
    public static final String KEY_VTR_ASSEMBLE = "Assemble";
    public static final String KEY_VTR_LAMPREV = "LampRev";
    public static final String KEY_VTR_PREVIEW = "Preview";
    public static final String KEY_VTR_SELECTEE = "SelectEE";
    public static final String KEY_VTR_INSERT = "Insert";
    public static final String KEY_VTR_SRCHLED1 = "SrchLED1";
    public static final String KEY_VTR_SRCHLED2 = "SrchLED2";
    public static final String KEY_VTR_LOCAL = "Local";
    public static final String KEY_VTR_CFMODE = "CFMode";
    public static final String KEY_VTR_SHUTTLE = "Shuttle";
    public static final String KEY_VTR_OUT = "Out";
    public static final String KEY_VTR_AUTOEDIT = "AutoEdit";
    public static final String KEY_VTR_SRCHLED4 = "SrchLED4";
    public static final String KEY_VTR_BUZZER = "Buzzer";
    public static final String KEY_VTR_TSOMODE = "TSOMode";
    public static final String KEY_VTR_A1 = "A1";
    public static final String KEY_VTR_SRCHLED8 = "SrchLED8";
    public static final String KEY_VTR_STOP = "Stop";
    public static final String KEY_VTR_A2 = "A2";
    /**
     * The value contains a hyphen (In-Out), unlike every other VTR key.
     */
    public static final String KEY_VTR_INOUT = "In-Out";
    public static final String KEY_VTR_STANDBY = "Standby";
    public static final String KEY_VTR_A3 = "A3";
    public static final String KEY_VTR_A4 = "A4";
    public static final String KEY_VTR_PLAY = "Play";
    public static final String KEY_VTR_SPOTERASE = "SpotErase";
    public static final String KEY_VTR_UNKNOWN1 = "Unknown1";
    public static final String KEY_VTR_LAMPSTILL = "LampStill";
    public static final String KEY_VTR_FULLEE = "FullEE";
    public static final String KEY_VTR_UNKNOWN2 = "Unknown2";
    public static final String KEY_VTR_TAPEREV = "TapeRev";
    public static final String KEY_VTR_EOT = "EOT";
    public static final String KEY_VTR_UNKNOWN3 = "Unknown3";
    public static final String KEY_VTR_AIN = "AIn";
    public static final String KEY_VTR_FREEZEON = "FreezeOn";
    public static final String KEY_VTR_UNKNOWN4 = "Unknown4";
    public static final String KEY_VTR_CUE = "Cue";
    public static final String KEY_VTR_SYNCACT = "SyncAct";
    public static final String KEY_VTR_UNKNOWN5 = "Unknown5";
    public static final String KEY_VTR_FASTFWD = "FastFwd";
    public static final String KEY_VTR_NEAREOT = "NearEOT";
    public static final String KEY_VTR_UNKNOWN6 = "Unknown6";
    public static final String KEY_VTR_VARIABLE = "Variable";
    public static final String KEY_VTR_UNKNOWN7 = "Unknown7";
    public static final String KEY_VTR_STILL = "Still";
    public static final String KEY_VTR_REWIND = "Rewind";
    public static final String KEY_VTR_UNKNOWN8 = "Unknown8";
    public static final String KEY_VTR_UNKNOWN9 = "Unknown9";
    public static final String KEY_VTR_RECORD = "Record";
    public static final String KEY_VTR_PREROLL = "Preroll";
    public static final String KEY_VTR_IN = "In";
    public static final String KEY_VTR_SVOREF = "SvoRef";
    public static final String KEY_VTR_LOSTLOCK = "LostLock";
    /**
     * Plain Unknown with no number is a separate key from Unknown1 through Unknown13, giving
     * fourteen distinct Unknown keys in all.
     */
    public static final String KEY_VTR_UNKNOWN = "Unknown";
    public static final String KEY_VTR_REVIEW = "Review";
    public static final String KEY_VTR_EDIT = "Edit";
    public static final String KEY_VTR_EJECT = "Eject";
    public static final String KEY_VTR_RECINHIB = "RecInhib";
    public static final String KEY_VTR_VIDEO = "Video";
    public static final String KEY_VTR_SERVOLOCK = "ServoLock";
    public static final String KEY_VTR_UNTHREAD = "Unthread";
    public static final String KEY_VTR_AOUT = "AOut";
    public static final String KEY_VTR_SVOALARM = "SvoAlarm";
    public static final String KEY_VTR_AUTOMODE = "AutoMode";
    public static final String KEY_VTR_AUDSPLIT = "AudSplit";
    public static final String KEY_VTR_JOG = "Jog";
    public static final String KEY_VTR_UNKNOWN10 = "Unknown10";
    public static final String KEY_VTR_UNKNOWN11 = "Unknown11";
    /**
     * The constant name ends in 1, but the value is LampFwd with no digit.
     */
    public static final String KEY_VTR_LAMPFWD1 = "LampFwd";
    public static final String KEY_VTR_CFLOCK = "CFLock";
    public static final String KEY_VTR_SYSALARM = "SysAlarm";
    public static final String KEY_VTR_UNKNOWN12 = "Unknown12";

}
