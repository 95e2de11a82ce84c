/*
 * Builds the JAXB objects for the com.fensabex.justin message and settings classes, and declares
 * element names that are valid only inside particular parent classes. Each plain create method
 * returns a new instance of one bound class or static nested class and keeps no state between
 * calls. The annotated create methods wrap a String, an Integer or a nested object in a
 * JAXBElement that pairs it with one of the static QName constants and a scope class. Those
 * constants are built once when the class loads and are shared by every element the factory
 * returns, so the methods can be called in any order.
 */
package com.fensabex.justin;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Every QName here uses the empty namespace URI, so the matching elements are unqualified and
     * are read and written as bare tags such as <item> with no prefix. QName is immutable, so one
     * constant can back every element built for that name. The item name belongs to
     * MetadataSet.Control.Type, and the rest belong to Config.Device.
     */
    private final static QName _MetadataSetControlTypeItem_QNAME = new QName("", "item");
    /**
     * The local part of each constant must match the XML tag text exactly, and the match is
     * case-sensitive. That is why dateFormat and lastValidEngineState keep their capitals while
     * lastvalidxmlmetadataset is all lower case. Editing one of these strings changes which
     * incoming tag binds to the value.
     */
    private final static QName _ConfigDeviceDateFormat_QNAME = new QName("", "dateFormat");
    private final static QName _ConfigDeviceLastvalidxmlmetadataset_QNAME = new QName("", "lastvalidxmlmetadataset");
    private final static QName _ConfigDeviceAudiodevicebitrate_QNAME = new QName("", "audiodevicebitrate");
    private final static QName _ConfigDeviceOutputbuffersize_QNAME = new QName("", "outputbuffersize");
    private final static QName _ConfigDeviceAudioinput_QNAME = new QName("", "audioinput");
    /**
     * This constant and the one for videoStreamPreferences name elements whose content is a nested
     * object rather than plain text or a number. Their factory methods further down take that
     * object type as the value.
     */
    private final static QName _ConfigDeviceLastValidEngineState_QNAME = new QName("", "lastValidEngineState");
    private final static QName _ConfigDeviceTimecodesource_QNAME = new QName("", "timecodesource");
    private final static QName _ConfigDeviceVirtualMovieDirectory_QNAME = new QName("", "virtualMovieDirectory");
    private final static QName _ConfigDeviceVideoStreamPreferences_QNAME = new QName("", "videoStreamPreferences");
    private final static QName _ConfigDeviceCliplength_QNAME = new QName("", "cliplength");
    private final static QName _ConfigDeviceVideomode_QNAME = new QName("", "videomode");
    private final static QName _ConfigDeviceEngineport_QNAME = new QName("", "engineport");
    private final static QName _ConfigDeviceCachemask_QNAME = new QName("", "cachemask");
    private final static QName _ConfigDeviceMetadataWritingOption_QNAME = new QName("", "metadataWritingOption");
    private final static QName _ConfigDeviceActive_QNAME = new QName("", "active");
    private final static QName _ConfigDeviceOutputbuffercount_QNAME = new QName("", "outputbuffercount");
    private final static QName _ConfigDeviceBonjour_QNAME = new QName("", "bonjour");
    private final static QName _ConfigDeviceStarttimecode_QNAME = new QName("", "starttimecode");
    private final static QName _ConfigDeviceCalendaruuid_QNAME = new QName("", "calendaruuid");
    private final static QName _ConfigDeviceVideoinput_QNAME = new QName("", "videoinput");
    private final static QName _ConfigDeviceVtr_QNAME = new QName("", "vtr");
    private final static QName _ConfigDeviceTimecodeOffset_QNAME = new QName("", "timecodeOffset");
    private final static QName _ConfigDeviceUserchannelname_QNAME = new QName("", "userchannelname");
    private final static QName _ConfigDeviceLastvalidnamingconvention_QNAME = new QName("", "lastvalidnamingconvention");
    private final static QName _ConfigDeviceVtrprerolltime_QNAME = new QName("", "vtrprerolltime");
    private final static QName _ConfigDeviceRecordingmode_QNAME = new QName("", "recordingmode");

    /**
     * Public no-argument constructor. The class has no instance fields, so any number of factories
     * behave identically and one can be created whenever needed.
     */
    public ObjectFactory() {
    }

    /**
     * Returns a new MetadataSet on every call. Nothing is cached, so two calls give two separate
     * objects and changes to one do not reach the other.
     */
    public MetadataSet createMetadataSet() {
        return new MetadataSet();
    }

    public RequestAudioPreview createRequestAudioPreview() {
        return new RequestAudioPreview();
    }

    public JustinCapturePreset createJustinCapturePreset() {
        return new JustinCapturePreset();
    }

    public EngineError createEngineError() {
        return new EngineError();
    }

    public StopRecordingWithMetadata createStopRecordingWithMetadata() {
        return new StopRecordingWithMetadata();
    }

    public NamingConvention createNamingConvention() {
        return new NamingConvention();
    }

    public RequestRecordingWithMetadata createRequestRecordingWithMetadata() {
        return new RequestRecordingWithMetadata();
    }

    public MasterTimecode createMasterTimecode() {
        return new MasterTimecode();
    }

    public ExtendedVTRStatusInfo createExtendedVTRStatusInfo() {
        return new ExtendedVTRStatusInfo();
    }

    public RecordingStatus createRecordingStatus() {
        return new RecordingStatus();
    }

    public VideoInputDeviceCapabilities createVideoInputDeviceCapabilities() {
        return new VideoInputDeviceCapabilities();
    }

    public JustinDestinationPreset createJustinDestinationPreset() {
        return new JustinDestinationPreset();
    }

    public Config createConfig() {
        return new Config();
    }

    /**
     * A nested class is reached by its dotted name, and the method name joins the outer and inner
     * class names, so Config.Device becomes createConfigDevice. Every nested-type method in this
     * class follows the same joined pattern.
     */
    public Config.Device createConfigDevice() {
        return new Config.Device();
    }

    /**
     * This no-argument method builds a bare LastValidEngineState. The one-argument overload with
     * the same name further down constructs nothing; it only wraps an instance it is given in a
     * JAXBElement.
     */
    public Config.Device.LastValidEngineState createConfigDeviceLastValidEngineState() {
        return new Config.Device.LastValidEngineState();
    }

    /**
     * EngineError.Error and ErrorUserInfo, which is nested one level deeper and created near the
     * end, are separate classes. This method runs only the Error constructor.
     */
    public EngineError.Error createEngineErrorError() {
        return new EngineError.Error();
    }

    /**
     * MetadataSet.Control encloses MetadataSet.Control.Type, and Type is the scope class of the
     * item element declared at the end of the file.
     */
    public MetadataSet.Control createMetadataSetControl() {
        return new MetadataSet.Control();
    }

    public SendTimecode createSendTimecode() {
        return new SendTimecode();
    }

    public SetNewReelID createSetNewReelID() {
        return new SetNewReelID();
    }

    /**
     * The nested classes of JustinCapturePreset are created with a plain new and no outer
     * instance, which Java allows only for static nested classes. The returned object therefore
     * belongs to no particular JustinCapturePreset until a caller stores it in one.
     */
    public JustinCapturePreset.TOACompressionComponent createJustinCapturePresetTOACompressionComponent() {
        return new JustinCapturePreset.TOACompressionComponent();
    }

    public JustinCapturePreset.PhotoJPEGSettings createJustinCapturePresetPhotoJPEGSettings() {
        return new JustinCapturePreset.PhotoJPEGSettings();
    }

    public JustinCapturePreset.H264Settings createJustinCapturePresetH264Settings() {
        return new JustinCapturePreset.H264Settings();
    }

    public SendMemoryStatus createSendMemoryStatus() {
        return new SendMemoryStatus();
    }

    public DumpGStreamerPipelineGraph createDumpGStreamerPipelineGraph() {
        return new DumpGStreamerPipelineGraph();
    }

    public DeviceChangedMode createDeviceChangedMode() {
        return new DeviceChangedMode();
    }

    public SetDeviceReversePlaying createSetDeviceReversePlaying() {
        return new SetDeviceReversePlaying();
    }

    public AudioMasterLevels createAudioMasterLevels() {
        return new AudioMasterLevels();
    }

    public LastXMLMetadataSet createLastXMLMetadataSet() {
        return new LastXMLMetadataSet();
    }

    /**
     * NamingConventions and NamingConvention are different classes. This method and
     * createNamingConvention differ by one letter and return different types, so a swapped call
     * only compiles where the other type is accepted.
     */
    public NamingConventions createNamingConventions() {
        return new NamingConventions();
    }

    public RequestScheduledRecording createRequestScheduledRecording() {
        return new RequestScheduledRecording();
    }

    public SetVideoPreviewFPS createSetVideoPreviewFPS() {
        return new SetVideoPreviewFPS();
    }

    public LoadedMetadataSet createLoadedMetadataSet() {
        return new LoadedMetadataSet();
    }

    public RequestSettingFileNames createRequestSettingFileNames() {
        return new RequestSettingFileNames();
    }

    public RetEncoderCount createRetEncoderCount() {
        return new RetEncoderCount();
    }

    public Split createSplit() {
        return new Split();
    }

    public UpdateMetadata createUpdateMetadata() {
        return new UpdateMetadata();
    }

    public MetadataSets createMetadataSets() {
        return new MetadataSets();
    }

    /**
     * StopRecordingWithMetadata.Metadata and RequestRecordingWithMetadata.Metadata share the
     * simple name Metadata but are distinct classes. Java forbids two methods with the same name
     * and parameters, so the outer class name is part of each method name.
     */
    public StopRecordingWithMetadata.Metadata createStopRecordingWithMetadataMetadata() {
        return new StopRecordingWithMetadata.Metadata();
    }

    public RequestEncoderCount createRequestEncoderCount() {
        return new RequestEncoderCount();
    }

    public EjectTape createEjectTape() {
        return new EjectTape();
    }

    public LastNamingConvention createLastNamingConvention() {
        return new LastNamingConvention();
    }

    public NamingConvention.Entry createNamingConventionEntry() {
        return new NamingConvention.Entry();
    }

    public CanRecord createCanRecord() {
        return new CanRecord();
    }

    /**
     * Returns the Metadata nested in RequestRecordingWithMetadata, not the one in
     * StopRecordingWithMetadata. Assigning the result where the other Metadata is expected fails
     * to compile.
     */
    public RequestRecordingWithMetadata.Metadata createRequestRecordingWithMetadataMetadata() {
        return new RequestRecordingWithMetadata.Metadata();
    }

    public SetRecordingMode createSetRecordingMode() {
        return new SetRecordingMode();
    }

    public CurrentFilename createCurrentFilename() {
        return new CurrentFilename();
    }

    public SendDropframes createSendDropframes() {
        return new SendDropframes();
    }

    public ResetClippingCounterOnChannel createResetClippingCounterOnChannel() {
        return new ResetClippingCounterOnChannel();
    }

    public RtspVideoPreviewPathAvailable createRtspVideoPreviewPathAvailable() {
        return new RtspVideoPreviewPathAvailable();
    }

    public MovieWriterError createMovieWriterError() {
        return new MovieWriterError();
    }

    public RequestEngineStatus createRequestEngineStatus() {
        return new RequestEngineStatus();
    }

    public SendDiskStatus createSendDiskStatus() {
        return new SendDiskStatus();
    }

    public RequestFilename createRequestFilename() {
        return new RequestFilename();
    }

    public RequestInputURI createRequestInputURI() {
        return new RequestInputURI();
    }

    public SetEncoderCount createSetEncoderCount() {
        return new SetEncoderCount();
    }

    public RequestRTSPVideoPreview createRequestRTSPVideoPreview() {
        return new RequestRTSPVideoPreview();
    }

    public StepFrameBackward createStepFrameBackward() {
        return new StepFrameBackward();
    }

    public MasterTimecode.RenderTime createMasterTimecodeRenderTime() {
        return new MasterTimecode.RenderTime();
    }

    public LoadedNamingConvention createLoadedNamingConvention() {
        return new LoadedNamingConvention();
    }

    public RetLoadedSetting createRetLoadedSetting() {
        return new RetLoadedSetting();
    }

    public RequestLoadMetadataSet createRequestLoadMetadataSet() {
        return new RequestLoadMetadataSet();
    }

    public RequestNamingConvention createRequestNamingConvention() {
        return new RequestNamingConvention();
    }

    public CanControlVTR createCanControlVTR() {
        return new CanControlVTR();
    }

    public RequestCanRecord createRequestCanRecord() {
        return new RequestCanRecord();
    }

    public RetConfirmLock createRetConfirmLock() {
        return new RetConfirmLock();
    }

    public SetTimecodeOffset createSetTimecodeOffset() {
        return new SetTimecodeOffset();
    }

    public RequestNamingConventions createRequestNamingConventions() {
        return new RequestNamingConventions();
    }

    public RequestLoadUserDefaults createRequestLoadUserDefaults() {
        return new RequestLoadUserDefaults();
    }

    public ExtendedVTRStatusInfo.VtrStatusInfo createExtendedVTRStatusInfoVtrStatusInfo() {
        return new ExtendedVTRStatusInfo.VtrStatusInfo();
    }

    public RequestLock createRequestLock() {
        return new RequestLock();
    }

    public RequestCurrentFilename createRequestCurrentFilename() {
        return new RequestCurrentFilename();
    }

    public RecordingStatus.Options createRecordingStatusOptions() {
        return new RecordingStatus.Options();
    }

    public SendVideoPreview createSendVideoPreview() {
        return new SendVideoPreview();
    }

    public EngineMemoryData createEngineMemoryData() {
        return new EngineMemoryData();
    }

    public RetRequestSettingFileNames createRetRequestSettingFileNames() {
        return new RetRequestSettingFileNames();
    }

    public VideoInputChannel createVideoInputChannel() {
        return new VideoInputChannel();
    }

    /**
     * The very long name is the full outer and inner class names joined together. This method and
     * the video-formats method below both return types nested in VideoInputDeviceCapabilities.
     */
    public VideoInputDeviceCapabilities.VideoInputDeviceSupportedAudioBitrates createVideoInputDeviceCapabilitiesVideoInputDeviceSupportedAudioBitrates() {
        return new VideoInputDeviceCapabilities.VideoInputDeviceSupportedAudioBitrates();
    }

    public VideoInputDeviceCapabilities.VideoInputDeviceSupportedVideoFormats createVideoInputDeviceCapabilitiesVideoInputDeviceSupportedVideoFormats() {
        return new VideoInputDeviceCapabilities.VideoInputDeviceSupportedVideoFormats();
    }

    public RequestDestinationSettingFileNames createRequestDestinationSettingFileNames() {
        return new RequestDestinationSettingFileNames();
    }

    public RetLoadedDestinationPreset createRetLoadedDestinationPreset() {
        return new RetLoadedDestinationPreset();
    }

    public JustinDestinationPreset.DestinationPath createJustinDestinationPresetDestinationPath() {
        return new JustinDestinationPreset.DestinationPath();
    }

    public RequestLoadCapturePreset createRequestLoadCapturePreset() {
        return new RequestLoadCapturePreset();
    }

    public RequestDevicePlaying createRequestDevicePlaying() {
        return new RequestDevicePlaying();
    }

    public StepFrameForward createStepFrameForward() {
        return new StepFrameForward();
    }

    public RequestTimecodeSource createRequestTimecodeSource() {
        return new RequestTimecodeSource();
    }

    public SetDateFormat createSetDateFormat() {
        return new SetDateFormat();
    }

    public SendAudioPreview createSendAudioPreview() {
        return new SendAudioPreview();
    }

    public CueVTRToTimecode createCueVTRToTimecode() {
        return new CueVTRToTimecode();
    }

    public WriteReferenceMovie createWriteReferenceMovie() {
        return new WriteReferenceMovie();
    }

    public SetMetadataWritingOption createSetMetadataWritingOption() {
        return new SetMetadataWritingOption();
    }

    public EnableLoopRecording createEnableLoopRecording() {
        return new EnableLoopRecording();
    }

    public ChannelOccupied createChannelOccupied() {
        return new ChannelOccupied();
    }

    public RequestMetadataSets createRequestMetadataSets() {
        return new RequestMetadataSets();
    }

    public InternalMetadata createInternalMetadata() {
        return new InternalMetadata();
    }

    public UpdateNamingConvention createUpdateNamingConvention() {
        return new UpdateNamingConvention();
    }

    public RequestLoadDestinationPreset createRequestLoadDestinationPreset() {
        return new RequestLoadDestinationPreset();
    }

    public DestinationPresets createDestinationPresets() {
        return new DestinationPresets();
    }

    public RequestDeviceFastForward createRequestDeviceFastForward() {
        return new RequestDeviceFastForward();
    }

    public RequestDeviceRewind createRequestDeviceRewind() {
        return new RequestDeviceRewind();
    }

    public RetRequestFilename createRetRequestFilename() {
        return new RetRequestFilename();
    }

    public RetRequestInputURI createRetRequestInputURI() {
        return new RetRequestInputURI();
    }

    public CancelAlternativeStopRecording createCancelAlternativeStopRecording() {
        return new CancelAlternativeStopRecording();
    }

    public SendExtendedVTRInfo createSendExtendedVTRInfo() {
        return new SendExtendedVTRInfo();
    }

    /**
     * This plain constructor call pairs with createConfigDeviceVideoStreamPreferences(value)
     * further down. That overload takes such an object and wraps it for the videoStreamPreferences
     * element.
     */
    public Config.Device.VideoStreamPreferences createConfigDeviceVideoStreamPreferences() {
        return new Config.Device.VideoStreamPreferences();
    }

    /**
     * CapturePreset and DestinationPreset sit two levels below Config.Device. Their method names
     * join ConfigDeviceLastValidEngineState with the inner class name.
     */
    public Config.Device.LastValidEngineState.CapturePreset createConfigDeviceLastValidEngineStateCapturePreset() {
        return new Config.Device.LastValidEngineState.CapturePreset();
    }

    public Config.Device.LastValidEngineState.DestinationPreset createConfigDeviceLastValidEngineStateDestinationPreset() {
        return new Config.Device.LastValidEngineState.DestinationPreset();
    }

    /**
     * The repeated Error in this method name comes from joining EngineError, Error and
     * ErrorUserInfo.
     */
    public EngineError.Error.ErrorUserInfo createEngineErrorErrorErrorUserInfo() {
        return new EngineError.Error.ErrorUserInfo();
    }

    /**
     * Returns the Type object inside which the item declaration applies. The String values for its
     * item elements are wrapped by createMetadataSetControlTypeItem.
     */
    public MetadataSet.Control.Type createMetadataSetControlType() {
        return new MetadataSet.Control.Type();
    }

    /**
     * These single-line methods work exactly like the multi-line ones above: each call builds a
     * new object, carries no annotation and declares no element name.
     */
    public EngineCapabilities createEngineCapabilities() { return new EngineCapabilities(); }

    public Marker createMarker() { return new Marker(); }

    public SetMarkers createSetMarkers() { return new SetMarkers(); }

    public RetSetMarkers createRetSetMarkers() { return new RetSetMarkers(); }

    public ScheduleEvent createScheduleEvent() { return new ScheduleEvent(); }

    public ScheduleEvents createScheduleEvents() { return new ScheduleEvents(); }

    public UpdateScheduleEvent createUpdateScheduleEvent() { return new UpdateScheduleEvent(); }

    /**
     * The scope attribute limits this item declaration to content of MetadataSet.Control.Type, so
     * an item tag under any other parent is not bound by it. The namespace and name in the
     * annotation equal those of the QName passed to the JAXBElement below.
     */
    @XmlElementDecl(namespace = "", name = "item", scope = MetadataSet.Control.Type.class)
    public JAXBElement<String> createMetadataSetControlTypeItem(String value) {
        // For example, createMetadataSetControlTypeItem("x") returns an element whose getName() is
        // the item QName, getDeclaredType() is String.class, getScope() is
        // MetadataSet.Control.Type.class and getValue() is "x". It marshals as <item>x</item>.
        return new JAXBElement<String>(_MetadataSetControlTypeItem_QNAME, String.class, MetadataSet.Control.Type.class, value);
    }

    /**
     * From here to the end, every declaration has scope Config.Device, so these names are
     * recognised only as children of a device element. String-typed ones carry their text content
     * as given, with no parsing into other types.
     */
    @XmlElementDecl(namespace = "", name = "dateFormat", scope = Config.Device.class)
    public JAXBElement<String> createConfigDeviceDateFormat(String value) {
        return new JAXBElement<String>(_ConfigDeviceDateFormat_QNAME, String.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "lastvalidxmlmetadataset", scope = Config.Device.class)
    public JAXBElement<String> createConfigDeviceLastvalidxmlmetadataset(String value) {
        return new JAXBElement<String>(_ConfigDeviceLastvalidxmlmetadataset_QNAME, String.class, Config.Device.class, value);
    }

    /**
     * An Integer declared type makes JAXB parse the element text as a number when reading and
     * print the number when writing. Because the parameter is a wrapper, null can be passed;
     * JAXBElement then reports isNil() as true and the element is written as nil instead of a
     * number.
     */
    @XmlElementDecl(namespace = "", name = "audiodevicebitrate", scope = Config.Device.class)
    public JAXBElement<Integer> createConfigDeviceAudiodevicebitrate(Integer value) {
        return new JAXBElement<Integer>(_ConfigDeviceAudiodevicebitrate_QNAME, Integer.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "outputbuffersize", scope = Config.Device.class)
    public JAXBElement<Integer> createConfigDeviceOutputbuffersize(Integer value) {
        return new JAXBElement<Integer>(_ConfigDeviceOutputbuffersize_QNAME, Integer.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "audioinput", scope = Config.Device.class)
    public JAXBElement<String> createConfigDeviceAudioinput(String value) {
        return new JAXBElement<String>(_ConfigDeviceAudioinput_QNAME, String.class, Config.Device.class, value);
    }

    /**
     * The declared type is the nested class itself, so the element content is marshalled from that
     * object's own bound properties rather than from one text value.
     */
    @XmlElementDecl(namespace = "", name = "lastValidEngineState", scope = Config.Device.class)
    public JAXBElement<Config.Device.LastValidEngineState> createConfigDeviceLastValidEngineState(Config.Device.LastValidEngineState value) {
        return new JAXBElement<Config.Device.LastValidEngineState>(_ConfigDeviceLastValidEngineState_QNAME, Config.Device.LastValidEngineState.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "timecodesource", scope = Config.Device.class)
    public JAXBElement<Integer> createConfigDeviceTimecodesource(Integer value) {
        return new JAXBElement<Integer>(_ConfigDeviceTimecodesource_QNAME, Integer.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "virtualMovieDirectory", scope = Config.Device.class)
    public JAXBElement<String> createConfigDeviceVirtualMovieDirectory(String value) {
        return new JAXBElement<String>(_ConfigDeviceVirtualMovieDirectory_QNAME, String.class, Config.Device.class, value);
    }

    /**
     * Like lastValidEngineState, this element holds a nested object. The bare instance comes from
     * createConfigDeviceVideoStreamPreferences(), and this overload wraps that instance.
     */
    @XmlElementDecl(namespace = "", name = "videoStreamPreferences", scope = Config.Device.class)
    public JAXBElement<Config.Device.VideoStreamPreferences> createConfigDeviceVideoStreamPreferences(Config.Device.VideoStreamPreferences value) {
        return new JAXBElement<Config.Device.VideoStreamPreferences>(_ConfigDeviceVideoStreamPreferences_QNAME, Config.Device.VideoStreamPreferences.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "cliplength", scope = Config.Device.class)
    public JAXBElement<String> createConfigDeviceCliplength(String value) {
        return new JAXBElement<String>(_ConfigDeviceCliplength_QNAME, String.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "videomode", scope = Config.Device.class)
    public JAXBElement<String> createConfigDeviceVideomode(String value) {
        return new JAXBElement<String>(_ConfigDeviceVideomode_QNAME, String.class, Config.Device.class, value);
    }

    /**
     * For example, createConfigDeviceEngineport(5000) gives getName() equal to the engineport
     * QName, getDeclaredType() Integer.class, getScope() Config.Device.class and getValue() 5000.
     * Inside a device it is written as <engineport>5000</engineport>.
     */
    @XmlElementDecl(namespace = "", name = "engineport", scope = Config.Device.class)
    public JAXBElement<Integer> createConfigDeviceEngineport(Integer value) {
        return new JAXBElement<Integer>(_ConfigDeviceEngineport_QNAME, Integer.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "cachemask", scope = Config.Device.class)
    public JAXBElement<Integer> createConfigDeviceCachemask(Integer value) {
        return new JAXBElement<Integer>(_ConfigDeviceCachemask_QNAME, Integer.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "metadataWritingOption", scope = Config.Device.class)
    public JAXBElement<Integer> createConfigDeviceMetadataWritingOption(Integer value) {
        return new JAXBElement<Integer>(_ConfigDeviceMetadataWritingOption_QNAME, Integer.class, Config.Device.class, value);
    }

    /**
     * Settings such as active and bonjour are typed Integer rather than Boolean, so any whole
     * number in the XML is kept unchanged. Nothing here limits them to particular values.
     */
    @XmlElementDecl(namespace = "", name = "active", scope = Config.Device.class)
    public JAXBElement<Integer> createConfigDeviceActive(Integer value) {
        return new JAXBElement<Integer>(_ConfigDeviceActive_QNAME, Integer.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "outputbuffercount", scope = Config.Device.class)
    public JAXBElement<Integer> createConfigDeviceOutputbuffercount(Integer value) {
        return new JAXBElement<Integer>(_ConfigDeviceOutputbuffercount_QNAME, Integer.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "bonjour", scope = Config.Device.class)
    public JAXBElement<Integer> createConfigDeviceBonjour(Integer value) {
        return new JAXBElement<Integer>(_ConfigDeviceBonjour_QNAME, Integer.class, Config.Device.class, value);
    }

    /**
     * starttimecode is typed String, like cliplength, so its content passes through as text. Any
     * parsing into a time value happens in the code that reads the element.
     */
    @XmlElementDecl(namespace = "", name = "starttimecode", scope = Config.Device.class)
    public JAXBElement<String> createConfigDeviceStarttimecode(String value) {
        return new JAXBElement<String>(_ConfigDeviceStarttimecode_QNAME, String.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "calendaruuid", scope = Config.Device.class)
    public JAXBElement<String> createConfigDeviceCalendaruuid(String value) {
        return new JAXBElement<String>(_ConfigDeviceCalendaruuid_QNAME, String.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "videoinput", scope = Config.Device.class)
    public JAXBElement<String> createConfigDeviceVideoinput(String value) {
        return new JAXBElement<String>(_ConfigDeviceVideoinput_QNAME, String.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "vtr", scope = Config.Device.class)
    public JAXBElement<String> createConfigDeviceVtr(String value) {
        return new JAXBElement<String>(_ConfigDeviceVtr_QNAME, String.class, Config.Device.class, value);
    }

    /**
     * timecodeOffset is an Integer, so a negative value such as -2 passes through the wrapper
     * unchanged. No range is checked here.
     */
    @XmlElementDecl(namespace = "", name = "timecodeOffset", scope = Config.Device.class)
    public JAXBElement<Integer> createConfigDeviceTimecodeOffset(Integer value) {
        return new JAXBElement<Integer>(_ConfigDeviceTimecodeOffset_QNAME, Integer.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "userchannelname", scope = Config.Device.class)
    public JAXBElement<String> createConfigDeviceUserchannelname(String value) {
        return new JAXBElement<String>(_ConfigDeviceUserchannelname_QNAME, String.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "lastvalidnamingconvention", scope = Config.Device.class)
    public JAXBElement<String> createConfigDeviceLastvalidnamingconvention(String value) {
        return new JAXBElement<String>(_ConfigDeviceLastvalidnamingconvention_QNAME, String.class, Config.Device.class, value);
    }

    @XmlElementDecl(namespace = "", name = "vtrprerolltime", scope = Config.Device.class)
    public JAXBElement<Integer> createConfigDeviceVtrprerolltime(Integer value) {
        return new JAXBElement<Integer>(_ConfigDeviceVtrprerolltime_QNAME, Integer.class, Config.Device.class, value);
    }

    /**
     * This method, like the rest of the group, builds a new JAXBElement on each call from the
     * shared static QName. The returned wrappers are therefore distinct objects even when their
     * values are equal.
     */
    @XmlElementDecl(namespace = "", name = "recordingmode", scope = Config.Device.class)
    public JAXBElement<Integer> createConfigDeviceRecordingmode(Integer value) {
        return new JAXBElement<Integer>(_ConfigDeviceRecordingmode_QNAME, Integer.class, Config.Device.class, value);
    }

}
