/*
 * Holds one capture preset read from a JAXB `JustinCapturePreset`, writes it back out as XML, and
 * turns it into the encoder and muxer settings for a capture. The copying constructor flattens the
 * JAXB record into private fields, including its compression component and its optional Photo-JPEG
 * and H.264 blocks. `toPreset` rebuilds a fresh JAXB object from those fields, and `marshal`
 * serialises it. `getProperties` builds a `Properties` map from the fields. It matches the codec
 * display string by prefix or substring and maps the integer container, aspect, TV-norm and
 * frame-rate codes onto names. Only the name can change after construction, and equality and
 * hashing use the name alone.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.JustinCapturePreset;
import com.fensabex.justin.ObjectFactory;
import com.fensabex.networkkit.Properties;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.zeromq.ZMsg;

/**
 * Implements `IngestCollectionObject` through `marshal`, `addToMessage` and the name accessors.
 * Every other field is set only by private setters called from the copying constructor.
 */
class IngestCapturePreset implements IngestCollectionObject {
    /**
     * Values sent as "video-encoder-type"; `getVideoEncoderName` picks one by codec prefix. The
     * first two are package-visible.
     */
    static final String OUTPUT_BIN_VIDEO_ENCODER_TYPE_OPENH264 = "openh264";
    static final String OUTPUT_BIN_VIDEO_ENCODER_TYPE_X264 = "x264";
    private static final String OUTPUT_BIN_VIDEO_ENCODER_TYPE_PRORES = "prores";
    private static final String OUTPUT_BIN_VIDEO_ENCODER_TYPE_XDCAM = "xdcam";
    private static final String OUTPUT_BIN_VIDEO_ENCODER_TYPE_PHOTO_JPEG = "jpeg";
    private static final String OUTPUT_BIN_VIDEO_ENCODER_TYPE_UNCOMPRESSED10BIT = "v210";
    private static final String OUTPUT_BIN_VIDEO_ENCODER_TYPE_DNXHR = "dnxhr";
    private static final String OUTPUT_BIN_VIDEO_ENCODER_TYPE_AVC = "nbavcenc";

    /**
     * Codec display names matched against `codec`, mostly with `startsWith`, so check order
     * matters. For example "XDCAM HD422" also starts with "XDCAM HD".
     */
    private static final String CODEC_H264 = "H.264";
    private static final String CODEC_PRORES422 = "Apple ProRes 422";
    private static final String CODEC_AVCINTRA = "AVC-Intra";
    private static final String CODEC_HDF01 = "HDF01";
    private static final String CODEC_HDF02 = "HDF02";
    private static final String CODEC_HDF03 = "HDF03";
    private static final String CODEC_XDCAM_HD422 = "XDCAM HD422";
    private static final String CODEC_XDCAM_HD = "XDCAM HD";
    private static final String CODEC_XDCAM_EX = "XDCAM EX";
    private static final String CODEC_MPEG_IMX_625_50 = "MPEG IMX 625/50";
    private static final String CODEC_PHOTOJPEG = "Photo - JPEG";
    private static final String CODEC_UNCOMPRESSED10BIT = "Uncompressed 10-bit";
    private static final String CODEC_DNXHD = "DNxHD";
    private static final String CODEC_DNXHR = "DNxHR";
    private static final String CODEC_XAVC = "XAVC";


    /**
     * Compared with `equals` against the H.264 settings profile. An unlisted profile yields no bit
     * depth and no chroma subsampling.
     */
    private static final String H264_PROFILE_HIGH = "Profile High";
    private static final String H264_PROFILE_HIGH_10 = "Profile High 10";
    private static final String H264_PROFILE_HIGH_422 = "Profile High 4:2:2";
    private static final String H264_PROFILE_HIGH_444P = "Profile High 4:4:4 Predictive";
    private static final String H264_PROFILE_NBC_PROXY = "NBC Proxy";

    private static final String OUTPUT_BIN_AUDIO_ENCODER_TYPE_PCM = "pcm";
    private static final String OUTPUT_BIN_AUDIO_ENCODER_TYPE_AAC = "voaac";

    /**
     * Sent as "audio-format" unless `isH264FixedFormat` holds. In that case no format is sent and
     * the AAC encoder is chosen instead.
     */
    private static final String AUDIO_FORMAT_24BIT_LITTLE_ENDIAN = "S24LE";

    /**
     * Container codes as stored in the preset. `getMuxerName`, `getContainerName` and
     * `getExtensionName` each return null for any code not listed here.
     */
    private static final int PRESETCONTAINERQUICKTIME = 0;
    private static final int PRESETCONTAINERQUICKTIMECLOSED = 1;
    private static final int PRESETCONTAINERAVFOUNDATION = 2;
    private static final int PRESETCONTAINERMXFGC = 3;
    private static final int PRESETCONTAINERMXFD10 = 4;
    private static final int PRESETCONTAINERMXFXDCAM = 5;
    private static final int PRESETCONTAINERAVIDOPATOM = 6;
    private static final int PRESETCONTAINERMP4 = 7;
    private static final int PRESETCONTAINERNABLETMXF = 9;
    private static final int PRESETCONTAINERMPEGTS = 10;
    private static final int PRESETCONTAINERAVI = 11;


    /**
     * Frame rates stored as hundredths of a frame per second, so 2997 means 29.97.
     * `framerateToFraction` turns each one into an exact rational string.
     */
    static final short FRAMERATE_2398 = 2398;
    static final short FRAMERATE_24 = 2400;
    static final short FRAMERATE_25 = 2500;
    static final short FRAMERATE_2997 = 2997;
    static final short FRAMERATE_30 = 3000;
    static final short FRAMERATE_50 = 5000;
    static final short FRAMERATE_5994 = 5994;
    static final short FRAMERATE_60 = 6000;

    /**
     * Aspect codes read by `getAspectRatioName`. With any other value that method finds no pixel
     * aspect, unless the codec is AVC-Intra.
     */
    static final int ASPECT_16_TO_9 = 0;
    static final int ASPECT_4_TO_3 = 1;

    /**
     * TV-norm codes. `getAspectRatioName` uses them to choose a non-square pixel aspect for SD
     * frames.
     */
    private static final int PRESET_TV_NORM_PAL = 0;
    private static final int PRESET_TV_NORM_NTSC = 1;

    /**
     * With a QuickTime-family container, this writing mode makes `getMuxerPresetName` return
     * "Fragmented".
     */
    static final int MOVWRITINGMODE_SEGMENTED = 1;

    private String name;
    private String codec;
    private int aspectRatio;
    private int tvNorm;
    private int audioChannels;
    /**
     * A value of 1 selects "stereo-pairs" interleaving; any other value gives "deinterleaved".
     */
    private int audioAlignment;
    private int timecodeSource;
    private int container;
    private short frameRate;
    private short videoWidth;
    private short videoHeight;
    private int updateMXFHeaderLength;
    private int loop;
    private int referenceMovieType;

    /**
     * Treated as a flag: any non-zero value sends ignore-cc as true.
     */
    private int doNotWriteCaptions;

    /**
     * Any non-zero value enables the timecode overlay and adds the font size and y-pad entries to
     * the properties.
     */
    private int burntInTimecode;

    private int burntInTimecodeSize;
    private int burntInTimecodeYPad;

    private double overlayTop;
    private double overlayLeft;
    private double overlayOpacity;
    /**
     * When non-null, the logo entries are added to the properties; when null, none of the overlay
     * fields are used.
     */
    private String overlayPath;

    private int movWritingMode;

    /**
     * Comma-separated list of input channel indices, parsed by `getAudioMixMatrix`.
     */
    private String audioMapping;

    private String componentName;
    private int component4CC;

    /**
     * Null when the source preset had no such block. Code that reads them for a matching codec
     * expects them to be present.
     */
    private PhotoJPEGSettings photoJPEGSettings;
    private H264Settings h264Settings;


    /**
     * Shared factory for the JAXB objects that `toPreset` creates on each call.
     */
    private static final ObjectFactory factory = new ObjectFactory();

    /**
     * Maps the speed labels stored in presets to x264 speed-preset names. `getProperties` sends
     * "ultrafast" for any label not found here.
     */
    private static final Map<String, String> h264speeds = new HashMap<>();
    static {
        h264speeds.put("Ultra-fast", "ultrafast");
        h264speeds.put("Super-fast", "superfast");
        h264speeds.put("Very-fast", "veryfast");
        h264speeds.put("Faster", "faster");
        h264speeds.put("Fast", "fast");
        h264speeds.put("Medium", "medium");
        h264speeds.put("Slow", "slow");
        h264speeds.put("Slower", "slower");
        h264speeds.put("Very-slow", "veryslow");
        h264speeds.put("Placebo", "placebo");
    }

    /**
     * Placeholder preset. Only its name is set, so `codec` stays null, and the codec-dependent
     * helpers expect a non-null codec.
     */
    IngestCapturePreset() {
        setName(IngestChannel.NO_SELECTION_STRING);
    }

    /**
     * Copies every scalar from the JAXB preset. The source must carry a compression component,
     * because its name and component string are read without a null check.
     */
    IngestCapturePreset(JustinCapturePreset preset) {
        setName(preset.getName());
        setCodec(preset.getCodec());
        setAspectRatio(preset.getAspectratio());
        setTvNorm(preset.getTvnorm());
        setAudioChannels(preset.getAudiochannels());
        setAudioAlignment(preset.getAudioalignment());
        setTimecodeSource(preset.getTimecodesource());
        setContainer(preset.getContainer());
        setFrameRate(preset.getFramerate());
        setVideoWidth(preset.getVideowidth());
        setVideoHeight(preset.getVideoheight());
        setUpdateMXFHeaderLength(preset.getUpdateMXFHeaderLength());
        setLoop(preset.getLoop());
        setReferenceMovieType(preset.getReferenceMovieType());
        setDoNotWriteCaptions(preset.getDoNotWriteCaptions());
        setBurntInTimecode(preset.getBurntInTimecode());
        setBurntInTimecodeSize(preset.getBurntInTimecodeSize());
        setBurntInTimecodeYPad(preset.getBurntInTimecodeYPad());
        setOverlayTop(preset.getOverlayTop());
        setOverlayLeft(preset.getOverlayLeft());
        setOverlayOpacity(preset.getOverlayOpacity());
        setOverlayPath(preset.getOverlayPath());
        setMovWritingMode(preset.getMovWritingMode());
        setAudioMapping(preset.getAudioMapping());
        setComponentName(preset.getTOACompressionComponent().getName());
        setComponent4CC(preset.getTOACompressionComponent().getComponentString());

        // The nested blocks are wrapped only when present, so `toPreset` later emits them only in
        // the same case.
        if (preset.getPhotoJPEGSettings() != null) {
            setPhotoJPEGSettings(new PhotoJPEGSettings(preset.getPhotoJPEGSettings()));
        }

        if (preset.getH264Settings() != null) {
            setH264Settings(new H264Settings(preset.getH264Settings()));
        }
    }

    /**
     * Builds a new JAXB preset on every call, so later changes to that object do not affect this
     * one. A compression component is always attached, even if its name is null. An H.264 block
     * written here carries the "Ultra-fast" default when the source had no speed.
     */
    JustinCapturePreset toPreset() {
        final JustinCapturePreset preset = factory.createJustinCapturePreset();
        final JustinCapturePreset.TOACompressionComponent component = factory.createJustinCapturePresetTOACompressionComponent();
        component.setName(getComponentName());
        component.setComponentString(getComponent4CC());

        preset.setName(getName());
        preset.setCodec(getCodec());
        preset.setAspectratio(getAspectRatio());
        preset.setTvnorm(getTvNorm());
        preset.setAudiochannels(getAudioChannels());
        preset.setAudioalignment(getAudioAlignment());
        preset.setTimecodesource(getTimecodeSource());
        preset.setContainer(getContainer());
        preset.setFramerate(getFrameRate());
        preset.setVideowidth(getVideoWidth());
        preset.setVideoheight(getVideoHeight());
        preset.setUpdateMXFHeaderLength(getUpdateMXFHeaderLength());
        preset.setLoop(getLoop());
        preset.setReferenceMovieType(getReferenceMovieType());
        preset.setDoNotWriteCaptions(getDoNotWriteCaptions());
        preset.setBurntInTimecode(getBurntInTimecode());
        preset.setBurntInTimecodeSize(getBurntInTimecodeSize());
        preset.setBurntInTimecodeYPad(getBurntInTimecodeYPad());
        preset.setOverlayTop(getOverlayTop());
        preset.setOverlayLeft(getOverlayLeft());
        preset.setOverlayOpacity(getOverlayOpacity());
        preset.setOverlayPath(getOverlayPath());
        preset.setMovWritingMode(getMovWritingMode());
        preset.setAudioMapping(getAudioMapping());
        preset.setTOACompressionComponent(component);
        if (getPhotoJPEGSettings() != null) {
            final JustinCapturePreset.PhotoJPEGSettings settings = factory.createJustinCapturePresetPhotoJPEGSettings();
            settings.setWidth(getPhotoJPEGSettings().getWidth());
            settings.setHeight(getPhotoJPEGSettings().getHeight());
            settings.setQualityLevel(getPhotoJPEGSettings().getQualityLevel());
            settings.setFramerate(getPhotoJPEGSettings().getFramerate());

            preset.setPhotoJPEGSettings(settings);
        }
        if (getH264Settings() != null) {
            final JustinCapturePreset.H264Settings settings = factory.createJustinCapturePresetH264Settings();
            settings.setWidth(getH264Settings().getWidth());
            settings.setHeight(getH264Settings().getHeight());
            settings.setFramerate(getH264Settings().getFramerate());
            settings.setBitrate(getH264Settings().getBitrate());
            settings.setAllowFrameReordering(getH264Settings().getAllowFrameReordering());
            settings.setGOPSize(getH264Settings().getGopSize());
            settings.setProfile(getH264Settings().getProfile());
            settings.setSpeed(getH264Settings().getSpeed());
            settings.setEntropy(getH264Settings().getEntropy());

            preset.setH264Settings(settings);
        }

        return preset;
    }

    /**
     * The XML always reflects the current fields, because it is produced from a fresh `toPreset`
     * result.
     */
    @Override
    public void marshal(final Marshaller marshaller, final StringWriter writer) throws JAXBException {
        marshaller.marshal(toPreset(), writer);
    }

    @Override
    public void addToMessage(ZMsg msg) {

    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The name is the only key used by `equals` and `hashCode`. Renaming a preset held in a
     * hash-based collection therefore changes which bucket it belongs in.
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    String getCodec() {
        return codec;
    }

    private void setCodec(String codec) {
        this.codec = codec;
    }

    int getAspectRatio() {
        return aspectRatio;
    }

    private void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    private int getTvNorm() {
        return tvNorm;
    }

    private void setTvNorm(int tvNorm) {
        this.tvNorm = tvNorm;
    }

    private int getAudioChannels() {
        return audioChannels;
    }

    private void setAudioChannels(int audioChannels) {
        this.audioChannels = audioChannels;
    }

    private int getAudioAlignment() {
        return audioAlignment;
    }

    private void setAudioAlignment(int audioAlignment) {
        this.audioAlignment = audioAlignment;
    }

    private int getTimecodeSource() {
        return timecodeSource;
    }

    private void setTimecodeSource(int timecodeSource) {
        this.timecodeSource = timecodeSource;
    }

    private int getContainer() {
        return container;
    }

    private void setContainer(int container) {
        this.container = container;
    }

    short getFrameRate() {
        return frameRate;
    }

    private void setFrameRate(short frameRate) {
        this.frameRate = frameRate;
    }

    short getVideoWidth() {
        return videoWidth;
    }

    private void setVideoWidth(short videoWidth) {
        this.videoWidth = videoWidth;
    }

    short getVideoHeight() {
        return videoHeight;
    }

    private void setVideoHeight(short videoHeight) {
        this.videoHeight = videoHeight;
    }

    private int getUpdateMXFHeaderLength() {
        return updateMXFHeaderLength;
    }

    private void setUpdateMXFHeaderLength(int updateMXFHeaderLength) {
        this.updateMXFHeaderLength = updateMXFHeaderLength;
    }

    private int getLoop() {
        return loop;
    }

    private void setLoop(int loop) {
        this.loop = loop;
    }

    private int getReferenceMovieType() {
        return referenceMovieType;
    }

    private void setReferenceMovieType(int referenceMovieType) {
        this.referenceMovieType = referenceMovieType;
    }

    private int getDoNotWriteCaptions() {
        return doNotWriteCaptions;
    }

    private void setDoNotWriteCaptions(int doNotWriteCaptions) {
        this.doNotWriteCaptions = doNotWriteCaptions;
    }

    private int getBurntInTimecode() {
        return burntInTimecode;
    }

    private void setBurntInTimecode(int burntInTimecode) {
        this.burntInTimecode = burntInTimecode;
    }

    private int getBurntInTimecodeSize() {
        return burntInTimecodeSize;
    }

    private void setBurntInTimecodeSize(int burntInTimecodeSize) {
        this.burntInTimecodeSize = burntInTimecodeSize;
    }

    private int getBurntInTimecodeYPad() {
        return burntInTimecodeYPad;
    }

    private void setBurntInTimecodeYPad(int burntInTimecodeYPad) {
        this.burntInTimecodeYPad = burntInTimecodeYPad;
    }

    private double getOverlayTop() {
        return overlayTop;
    }

    private void setOverlayTop(double overlayTop) {
        this.overlayTop = overlayTop;
    }

    private double getOverlayLeft() {
        return overlayLeft;
    }

    private void setOverlayLeft(double overlayLeft) {
        this.overlayLeft = overlayLeft;
    }

    private double getOverlayOpacity() {
        return overlayOpacity;
    }

    private void setOverlayOpacity(double overlayOpacity) {
        this.overlayOpacity = overlayOpacity;
    }

    private String getOverlayPath() {
        return overlayPath;
    }

    private void setOverlayPath(String overlayPath) {
        this.overlayPath = overlayPath;
    }

    private int getMovWritingMode() {
        return movWritingMode;
    }

    private void setMovWritingMode(int movWritingMode) {
        this.movWritingMode = movWritingMode;
    }

    private String getAudioMapping() {
        return audioMapping;
    }

    private void setAudioMapping(String audioMapping) {
        this.audioMapping = audioMapping;
    }

    private String getComponentName() {
        return componentName;
    }

    private void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    /**
     * The compression component's string is kept as an int and handed back unchanged to the JAXB
     * component in `toPreset`.
     */
    private int getComponent4CC() {
        return component4CC;
    }

    private void setComponent4CC(int component4CC) {
        this.component4CC = component4CC;
    }

    private PhotoJPEGSettings getPhotoJPEGSettings() {
        return photoJPEGSettings;
    }

    private void setPhotoJPEGSettings(PhotoJPEGSettings photoJPEGSettings) {
        this.photoJPEGSettings = photoJPEGSettings;
    }

    private H264Settings getH264Settings() {
        return h264Settings;
    }

    private void setH264Settings(H264Settings h264Settings) {
        this.h264Settings = h264Settings;
    }

    /**
     * Checks run in order and the first prefix match wins. HDF02 goes to x264 with H.264 and
     * AVC-Intra, and DNxHD and DNxHR share one encoder. A codec matching none of these, such as
     * one starting "HDF03", yields null.
     */
    private String getVideoEncoderName() {
        if (codec.startsWith(CODEC_PRORES422)) {
            return OUTPUT_BIN_VIDEO_ENCODER_TYPE_PRORES;
        }

        if (codec.startsWith(CODEC_AVCINTRA) || codec.startsWith(CODEC_HDF02) || codec.startsWith(CODEC_H264)) {
            return OUTPUT_BIN_VIDEO_ENCODER_TYPE_X264;
        }

        if (codec.startsWith(CODEC_XDCAM_HD) || codec.startsWith(CODEC_XDCAM_EX) || codec.startsWith(CODEC_XDCAM_HD422) || codec.startsWith(CODEC_MPEG_IMX_625_50) || codec.startsWith(CODEC_HDF01)) {
            return OUTPUT_BIN_VIDEO_ENCODER_TYPE_XDCAM;
        }

        if (codec.startsWith(CODEC_PHOTOJPEG)) {
            return OUTPUT_BIN_VIDEO_ENCODER_TYPE_PHOTO_JPEG;
        }

        if (codec.startsWith(CODEC_UNCOMPRESSED10BIT)) {
            return OUTPUT_BIN_VIDEO_ENCODER_TYPE_UNCOMPRESSED10BIT;
        }

        if (codec.startsWith(CODEC_DNXHD) || codec.startsWith(CODEC_DNXHR)) {
            return OUTPUT_BIN_VIDEO_ENCODER_TYPE_DNXHR;
        }

        if (codec.startsWith(CODEC_XAVC)) {
            return OUTPUT_BIN_VIDEO_ENCODER_TYPE_AVC;
        }

        return null;
    }

    /**
     * Needs an exact match on the full ProRes name. Any other string starting with the ProRes 422
     * prefix, such as plain "Apple ProRes 422", falls to "SQ".
     */
    private String getProResPresetName() {
        switch (codec) {
            case "Apple ProRes 422 (HQ)":
                return "HQ";
            case "Apple ProRes 422 (LT)":
                return "LT";
            case "Apple ProRes 422 (Proxy)":
                return "Proxy";
            default:
                return "SQ";
        }
    }

    /**
     * Only the 100Mb and 50Mb variants are recognised; any other AVC-Intra name yields null.
     */
    private String getAVCIntraPresetName() {
        if (codec.startsWith("AVC-Intra 100Mb")) {
            return "AVC-I 100";
        }

        if (codec.startsWith("AVC-Intra 50Mb")) {
            return "AVC-I 50";
        }

        return null;
    }

    /**
     * Buckets the quality level by inclusive upper bounds. For example 600 is above 500 but not
     * above 750, so it gives "High", while 900 gives "Highest". Expects the Photo-JPEG block to be
     * present.
     */
    private String getPhotoJPEGPresetName() {
        if (getPhotoJPEGSettings().getQualityLevel() <= 250) {
            return "Low";
        } else if (getPhotoJPEGSettings().getQualityLevel() <= 500) {
            return "Medium";
        } else if (getPhotoJPEGSettings().getQualityLevel() <= 750) {
            return "High";
        } else if (getPhotoJPEGSettings().getQualityLevel() <= 850) {
            return "Higher";
        } else {
            return "Highest";
        }
    }

    /**
     * For H.264 the stored profile string is passed through as-is. DNx, XAVC, uncompressed and
     * HDF03 codecs match no branch and yield null.
     */
    private String getVideoPresetName() {
        if (codec.startsWith(CODEC_H264)) {
            return getH264Settings().getProfile();
        }

        if (codec.startsWith(CODEC_PRORES422)) {
            return getProResPresetName();
        }

        if (codec.startsWith(CODEC_AVCINTRA)) {
            return getAVCIntraPresetName();
        }

        // Checked before the plain "XDCAM HD" prefix. This makes "XDCAM HD422 ..." give "HD 422
        // 1920" rather than falling into the 420 branch below.
        if (codec.startsWith(CODEC_XDCAM_HD422) || codec.startsWith(CODEC_HDF01)) {
            return "HD 422 1920";
        }

        if (codec.startsWith(CODEC_XDCAM_HD)) {
            return "HD 420 1280";
        }

        if (codec.startsWith(CODEC_XDCAM_EX)) {
            return "EX 420 1920";
        }

        if (codec.startsWith(CODEC_MPEG_IMX_625_50)) {
            return "IMX 25";
        }

        if (codec.startsWith(CODEC_HDF02)) {
            return "AVC-I 100";
        }

        if (codec.startsWith(CODEC_PHOTOJPEG)) {
            return getPhotoJPEGPresetName();
        }

        return null;
    }

    /**
     * Only the NBC Proxy H.264 profile forces a field mode; every other preset leaves it null.
     */
    private String getVideoFieldModeName() {
        if (isNBCProxyProfile()) {
            return "progressive";
        }

        return null;
    }

    /**
     * The codec-based presets take priority over the container. For example a codec starting
     * "HDF03" gives "ARD_ZDF_HDF03" even with an MP4 container. Only codecs outside those families
     * reach the container check.
     */
    private String getMuxerPresetName() {
        if (codec.startsWith(CODEC_XDCAM_HD422) || codec.startsWith(CODEC_XDCAM_HD) || codec.startsWith(CODEC_XDCAM_EX)) {
            return "XDCAM_HD";
        }

        if (codec.startsWith(CODEC_MPEG_IMX_625_50)) {
            return "XDCAM_IMX";
        }

        if (codec.startsWith(CODEC_HDF01)) {
            return "ARD_ZDF_HDF01";
        }

        if (codec.startsWith(CODEC_HDF02)) {
            return "ARD_ZDF_HDF02";
        }

        if (codec.startsWith(CODEC_HDF03)) {
            return "ARD_ZDF_HDF03";
        }

        switch (getContainer()) {
            case PRESETCONTAINERQUICKTIME:
            case PRESETCONTAINERQUICKTIMECLOSED:
            case PRESETCONTAINERAVFOUNDATION:
                if (getMovWritingMode() == MOVWRITINGMODE_SEGMENTED) {
                    return "Fragmented";
                }
                break;
        }

        return null;
    }

    /**
     * AVC-Intra always gets 4/3, whatever the stored aspect or norm. Otherwise the result depends
     * on aspect and norm together. For example aspect 0 (16:9) with norm 1 (NTSC) gives "40/33".
     * Unlisted combinations yield null.
     */
    private String getAspectRatioName() {
        if (codec.startsWith(CODEC_AVCINTRA)) {
            return "4/3";
        }

        if (getAspectRatio() == ASPECT_4_TO_3) {
            if (getTvNorm() == PRESET_TV_NORM_PAL) {
                return "12/11";
            }

            if (getTvNorm() == PRESET_TV_NORM_NTSC) {
                return "10/11";
            }

            // Reached only when the norm is neither PAL nor NTSC, so an NBC Proxy preset with a
            // PAL norm still gets "12/11".
            if (isNBCProxyProfile()) {
                return "4/3";
            }
        } else if (getAspectRatio() == ASPECT_16_TO_9) {
            if (getTvNorm() == PRESET_TV_NORM_PAL) {
                return "16/11";
            }

            if (getTvNorm() == PRESET_TV_NORM_NTSC) {
                return "40/33";
            }
        }

        return null;
    }

    /**
     * QuickTime, closed QuickTime and the AV variant share one muxer. All four MXF-style
     * containers and Avid OP-Atom use the same MXF muxer.
     */
    private String getMuxerName() {
        switch (getContainer()) {
            case PRESETCONTAINERQUICKTIME:
            case PRESETCONTAINERQUICKTIMECLOSED:
            case PRESETCONTAINERAVFOUNDATION:
                return "qtmux";

            case PRESETCONTAINERMXFGC:
            case PRESETCONTAINERMXFD10:
            case PRESETCONTAINERMXFXDCAM:
            case PRESETCONTAINERAVIDOPATOM:
            case PRESETCONTAINERNABLETMXF:
                return "nbmxfmux";

            case PRESETCONTAINERMPEGTS:
                return "mpegtsmux";

            case PRESETCONTAINERMP4:
                return "mp4mux";

            case PRESETCONTAINERAVI:
                return "avimux";

            default:
                return null;
        }
    }

    /**
     * Display name for the container code. It is the only container mapping that tells the three
     * QuickTime variants and the MXF variants apart.
     */
    String getContainerName() {
        switch (getContainer()) {
            case PRESETCONTAINERQUICKTIME:
                return "QuickTime";

            case PRESETCONTAINERQUICKTIMECLOSED:
                return "Closed QuickTime";

            case PRESETCONTAINERAVFOUNDATION:
                return "AV QuickTime";

            case PRESETCONTAINERMXFGC:
                return "MXF GC";

            case PRESETCONTAINERNABLETMXF:
                return "MXF";

            case PRESETCONTAINERMXFD10:
                return "MXF D-10";

            case PRESETCONTAINERMXFXDCAM:
                return "MXF XDCAM";

            case PRESETCONTAINERMPEGTS:
                return "MPEG TS";

            case PRESETCONTAINERAVIDOPATOM:
                return "Avid OP-Atom";

            case PRESETCONTAINERMP4:
                return "MP4";

            case PRESETCONTAINERAVI:
                return "AVI";

            default:
                return null;
        }
    }

    /**
     * Mirrors `getAudioEncoderName`: no format is given exactly when AAC is chosen, and S24LE is
     * given with PCM otherwise.
     */
    private String getAudioFormatName() {
        if (isH264FixedFormat()) {
            return null;
        }

        return AUDIO_FORMAT_24BIT_LITTLE_ENDIAN;
    }

    private String getAudioEncoderName() {
        if (isH264FixedFormat()) {
            return OUTPUT_BIN_AUDIO_ENCODER_TYPE_AAC;
        }

        return OUTPUT_BIN_AUDIO_ENCODER_TYPE_PCM;
    }

    /**
     * Depends only on the H.264 profile. For example "Profile High 4:2:2" gives 10. Any other
     * codec, or an unlisted profile, yields null.
     */
    private Integer getBitDepth() {
        if (codec.startsWith(CODEC_H264)) {
            String profile = getH264Settings().getProfile();

            if (H264_PROFILE_HIGH.equals(profile) || isNBCProxyProfile()) {
                return 8;
            }

            if (H264_PROFILE_HIGH_10.equals(profile) || H264_PROFILE_HIGH_422.equals(profile) || H264_PROFILE_HIGH_444P.equals(profile)) {
                return 10;
            }
        }

        return null;
    }

    /**
     * Boxed so that codecs other than H.264 can send null; the rate is taken unchanged from the
     * H.264 settings.
     */
    private Integer getBitRate() {
        if (codec.startsWith(CODEC_H264)) {
            return getH264Settings().getBitrate();
        }

        return null;
    }

    /**
     * "Profile High 10" shares 4:2:0 with "Profile High" even though its bit depth differs. An
     * unlisted profile yields null.
     */
    private String getChromaSubsampling() {
        if (codec.startsWith(CODEC_H264)) {
            String profile = getH264Settings().getProfile();

            if (H264_PROFILE_HIGH.equals(profile) || H264_PROFILE_HIGH_10.equals(profile) || isNBCProxyProfile()) {
                return "420";
            }

            if (H264_PROFILE_HIGH_422.equals(profile)) {
                return "422";
            }

            if (H264_PROFILE_HIGH_444P.equals(profile)) {
                return "444";
            }
        }

        return null;
    }

    /**
     * The fixed entries are built in one constructor call, and the conditional ones are added
     * afterwards. For example, container 7, codec "H.264 ...", profile "Profile High" and rate
     * 2500 give "mp4mux", "x264", "25/1", bit depth 8 and "420". Because MP4 is a fixed format,
     * that example also gets "voaac" with no audio format. The audio rate is always 48000.
     */
    Properties getProperties() {
        Properties properties = new Properties(
            "container", getMuxerName(),
            "muxer-preset", getMuxerPresetName(),
            "video-encoder-type", getVideoEncoderName(),
            "video-width", getVideoWidth(),
            "video-height", getVideoHeight(),
            "video-frame-rate", framerateToFraction(getFrameRate()),
            "video-preset", getVideoPresetName(),
            "video-pixel-aspect-ratio", getAspectRatioName(),
            "video-bit-depth", getBitDepth(),
            "video-chroma-subsampling", getChromaSubsampling(),
            "video-bit-rate", getBitRate(),
            "video-field-mode", getVideoFieldModeName(),
            "audio-channels", getActualAudioChannels(),
            "audio-format", getAudioFormatName(),
            "audio-rate", 48000,
            "audio-encoder-type", getAudioEncoderName(),
            "add-timecode-overlay", getBurntInTimecode() != 0,
            "audio-interleave-mode", getAudioAlignment() == 1 ? "stereo-pairs" : "deinterleaved",
            "ignore-cc", getDoNotWriteCaptions() != 0,
            "mix-matrix", getAudioMixMatrix()
        );

        // Alignment is pinned to 1 on both axes; only the font size and vertical pad come from the
        // preset.
        if (getBurntInTimecode() != 0) {
            properties.put("timecode-halignment", 1);
            properties.put("timecode-valignment", 1);
            properties.put("timecode-font-size", getBurntInTimecodeSize());
            properties.put("timecode-ypad", getBurntInTimecodeYPad());
        }

        // The offsets are cast to int, which drops any fraction, so a left offset of 12.7 becomes
        // 12. Opacity is passed through as a double.
        if (overlayPath != null) {
            properties.put("logo-location", overlayPath);
            properties.put("logo-offset-x", (int) overlayLeft);
            properties.put("logo-offset-y", (int) overlayTop);
            properties.put("logo-alpha", overlayOpacity);
        }

        // Applied only when the muxer preset is "XDCAM_HD". The n value is 15 for the rates
        // `isNTSC` accepts and 12 for all others, so 2500 gives 12 and 2997 gives 15.
        if (needsXDCAMGopSettings()) {
            properties.put("xdcam-m", 3);
            properties.put("xdcam-n", isNTSC() ? 15 : 12);
        }

        // DNx detection uses `contains`, not a prefix. An unrecognised DNx name sends the
        // compression id -1.
        if (isDNxCodecFamily()) {
            properties.put("dnxhr-compression-id", getDNxCompressionId());
        }

        // Added whenever an H.264 block exists, even if the codec is not H.264. A missing or
        // unknown label becomes "ultrafast".
        if (getH264Settings() != null) {
            properties.put("x264-speed-preset", h264speeds.getOrDefault(getH264Settings().getSpeed(), "ultrafast"));
        }

        if (isXAVCCodecFamily()) {
            properties.put("nbavcenc-profile", getXAVCProfileString());
        }

        return properties;
    }

    // the stored channel setting is an exponent: 0 -> 2 channels, 1 -> 4, 2 -> 8, ...
    int getActualAudioChannels() {
        // Java masks an int shift distance to its low five bits, so a stored 3 gives 16. A stored
        // 31 shifts the bit out and gives 0.
        return 2 << getAudioChannels();
    }

    /**
     * File extension for the container code, grouped the same way as `getMuxerName`. Unknown codes
     * yield null.
     */
    String getExtensionName() {
        switch (getContainer()) {
            case PRESETCONTAINERQUICKTIME:
            case PRESETCONTAINERQUICKTIMECLOSED:
            case PRESETCONTAINERAVFOUNDATION:
                return "mov";

            case PRESETCONTAINERMXFGC:
            case PRESETCONTAINERMXFD10:
            case PRESETCONTAINERMXFXDCAM:
            case PRESETCONTAINERAVIDOPATOM:
            case PRESETCONTAINERNABLETMXF:
                return "mxf";

            case PRESETCONTAINERMPEGTS:
                return "ts";

            case PRESETCONTAINERMP4:
                return "mp4";

            case PRESETCONTAINERAVI:
                return "avi";

            default:
                return null;
        }
    }

    /**
     * Reads the H.264 block whenever the codec starts with "H.264", so such presets must carry
     * that block.
     */
    private boolean isNBCProxyProfile() {
        if (codec.startsWith(CODEC_H264)) {
            String profile = getH264Settings().getProfile();
            return H264_PROFILE_NBC_PROXY.equals(profile);
        }

        return false;
    }

    /**
     * True for MP4 and MPEG-TS containers whatever the codec, and for NBC Proxy H.264 in any
     * container. Both audio helpers switch on this one test.
     */
    private boolean isH264FixedFormat() {
        return ((getContainer() == PRESETCONTAINERMP4) || (getContainer() == PRESETCONTAINERMPEGTS) || (isNBCProxyProfile()));
    }

    /**
     * Reuses the muxer-preset decision, so it covers the XDCAM HD422, HD and EX prefixes, but not
     * IMX or HDF01.
     */
    private boolean needsXDCAMGopSettings() {
        return "XDCAM_HD".equals(getMuxerPresetName());
    }

    private boolean isDNxCodecFamily() {
        return codec.contains("DNx");
    }

    /**
     * A substring test, unlike the `startsWith` used by `getVideoEncoderName`. A name containing
     * "XAVC" later in the string still gets a profile here.
     */
    private boolean isXAVCCodecFamily() {
        return codec.contains(CODEC_XAVC);
    }

    /**
     * The UHD variants need an exact name. The HD intra variants are found by substring, so
     * "XAVC-Intra 100Mb 1080i" gives the class-100 HD profile. Anything else yields null.
     */
    private String getXAVCProfileString() {
        switch (codec) {
            case "XAVC UHD Intra Class 100 CBG":
                return "xavc-4k-intra-class-100-cbg";
            case "XAVC UHD Intra Class 300 CBG":
                return "xavc-4k-intra-class-300-cbg";
            case "XAVC UHD Intra Class 480 CBG":
                return "xavc-4k-intra-class-480-cbg";
            case "XAVC UHD Intra Class 100 VBR":
                return "xavc-4k-intra-class-100-vbr";
            case "XAVC UHD Intra Class 300 VBR":
                return "xavc-4k-intra-class-300-vbr";
            case "XAVC UHD Intra Class 480 VBR":
                return "xavc-4k-intra-class-480-vbr";
            default:
                if (codec.contains("XAVC-Intra 50Mb")) {
                    return "xavc-hd-intra-class-50-cbg";
                } else if (codec.contains("XAVC-Intra 100Mb")) {
                    return "xavc-hd-intra-class-100-cbg";
                } else if (codec.contains("XAVC-Intra 200Mb")) {
                    return "xavc-hd-intra-class-200-cbg";
                } else {
                    return null;
                }
        }
    }

    /**
     * Maps exact DNx display names to fixed compression ids. Any other spelling, including one
     * with different spacing, returns -1.
     */
    private int getDNxCompressionId() {
        switch (codec) {
            case "DNxHR RGB 444 10-bit":
                return 1270;
            case "DNxHR HQX 10-bit":
                return 1271;
            case "DNxHR HQ 8-bit":
                return 1272;
            case "DNxHR SQ 8-bit":
                return 1273;
            case "DNxHR LB 8-bit":
                return 1274;

            case "DNxHD 720p HQX 10-bit":
                return 1250;
            case "DNxHD 720p HQ 8-bit":
                return 1251;
            case "DNxHD 720p SQ 8-bit":
                return 1252;
            case "DNxHD 720p SQ TR 8-bit":
                return 1258;

            case "DNxHD 1080i HQX 10-bit":
                return 1241;
            case "DNxHD 1080i HQ 8-bit":
                return 1243;
            case "DNxHD 1080i HQ TR 8-bit":
                return 1244;
            case "DNxHD 1080i SQ 8-bit":
                return 1242;
            case "DNxHD 1080i SQ TR 8-bit":
                return 1260;

            case "DNxHD 1080p RGB 444 10-bit":
                return 1256;
            case "DNxHD 1080p HQX 10-bit":
                return 1235;
            case "DNxHD 1080p HQ 8-bit":
                return 1238;
            case "DNxHD 1080p SQ 8-bit":
                return 1237;
            case "DNxHD 1080p SQ TR 8-bit":
                return 1259;
            case "DNxHD 1080p LB 8-bit":
                return 1253;

            default:
                return -1;
        }
    }

    /**
     * Treats 29.97, 30, 59.94 and 60 as the NTSC family; 23.98, 24, 25 and 50 are not included.
     */
    private boolean isNTSC() {
        switch (getFrameRate()) {
            case FRAMERATE_2997:
            case FRAMERATE_30:
            case FRAMERATE_5994:
            case FRAMERATE_60:
                return true;
            default:
                return false;
        }
    }

    // each comma-separated entry is the input channel index routed to that output row of a 16-column matrix
    private List getAudioMixMatrix() {
        String string = getAudioMapping();

        if (string != null) {
            ArrayList<ArrayList> mapping = new ArrayList<>();

            for (String map : string.split(",")) {
                // `Integer.parseInt` does not trim, so an entry with spaces, such as "1, 0",
                // throws `NumberFormatException` out of `getProperties`.
                int input = Integer.parseInt(map);

                ArrayList<Number> channel = new ArrayList<>();

                // An index outside 0 to 15 matches no column, giving an all-zero row. For example
                // "1,0" gives row 0 with 1.0 in column 1 and row 1 with 1.0 in column 0.
                for (int i = 0; i < 16; ++i) {
                    channel.add(input == i ? 1.0 : 0.0);
                }

                mapping.add(channel);
            }

            return mapping;
        }

        return null;
    }

    /**
     * Turns hundredths-of-a-frame codes into exact fractions. For example 2997 becomes
     * "30000/1001" and 2500 becomes "25/1". Any unlisted code yields an empty string, not null.
     */
    static String framerateToFraction(short framerate) {
        switch (framerate) {
            case FRAMERATE_25:
                return "25/1";
            case FRAMERATE_30:
                return "30/1";
            case FRAMERATE_50:
                return "50/1";
            case FRAMERATE_60:
                return "60/1";
            case FRAMERATE_24:
                return "24/1";
            case FRAMERATE_2997:
                return "30000/1001";
            case FRAMERATE_5994:
                return "60000/1001";
            case FRAMERATE_2398:
                return "24000/1001";
            default:
                return "";
        }
    }

    /**
     * The int is narrowed to short before comparing, so values beyond the short range wrap. For
     * example 68036 wraps to 2500 and matches a 25 fps preset.
     */
    boolean validForFramerate(int framerate) {
        return getFrameRate() == (short) framerate;
    }

    /**
     * Compares by name only, and a String argument is compared directly against the name. Either
     * way this preset's name must be non-null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o instanceof String) {
            return getName().equals(o);
        }

        if (o instanceof IngestCapturePreset) {
            return getName().equals(((IngestCapturePreset) o).getName());
        }

        return false;
    }

    /**
     * Matches `equals` by hashing the name alone, which also requires a non-null name.
     */
    @Override
    public int hashCode() {
        return getName().hashCode();
    }

    /**
     * Copy of the JAXB Photo-JPEG block. Only its quality level feeds the properties, through
     * `getPhotoJPEGPresetName`; the other values just round-trip through `toPreset`.
     */
    @SuppressWarnings("WeakerAccess")
    public static class PhotoJPEGSettings {
        private int width;
        private int height;
        private int qualityLevel;
        private int framerate;

        PhotoJPEGSettings(JustinCapturePreset.PhotoJPEGSettings settings) {
            setWidth(settings.getWidth());
            setHeight(settings.getHeight());
            setQualityLevel(settings.getQualityLevel());
            setFramerate(settings.getFramerate());
        }

        int getWidth() {
            return width;
        }

        void setWidth(int value) {
            width = value;
        }

        int getHeight() {
            return height;
        }

        void setHeight(int value) {
            height = value;
        }

        int getQualityLevel() {
            return qualityLevel;
        }

        void setQualityLevel(int value) {
            qualityLevel = value;
        }

        int getFramerate() {
            return framerate;
        }

        void setFramerate(int value) {
            framerate = value;
        }
    }

    /**
     * Copy of the JAXB H.264 block. Its profile drives the video preset, bit depth, chroma, field
     * mode and fixed-format decisions, and its speed label drives the x264 speed preset.
     */
    @SuppressWarnings("WeakerAccess")
    public static class H264Settings {
        private int width;
        private int height;
        private int framerate;
        private int bitrate;
        private int allowFrameReordering;
        private int gopSize;
        private String profile;
        private String speed;
        private String entropy;

        H264Settings(JustinCapturePreset.H264Settings settings) {
            setWidth(settings.getWidth());
            setHeight(settings.getHeight());
            setFramerate(settings.getFramerate());
            setBitrate(settings.getBitrate());
            setAllowFrameReordering(settings.getAllowFrameReordering());
            setGopSize(settings.getGOPSize());
            setProfile(settings.getProfile());
            // A missing speed becomes "Ultra-fast". That is a key in `h264speeds`, so it maps to
            // "ultrafast" and is written back by `toPreset`.
            setSpeed(settings.getSpeed() != null ? settings.getSpeed() : "Ultra-fast");
            setEntropy(settings.getEntropy());
        }

        int getWidth() {
            return width;
        }

        void setWidth(int value) {
            width = value;
        }

        int getHeight() {
            return height;
        }

        void setHeight(int value) {
            height = value;
        }

        int getFramerate() {
            return framerate;
        }

        void setFramerate(int value) {
            framerate = value;
        }

        int getBitrate() {
            return bitrate;
        }

        void setBitrate(int value) {
            bitrate = value;
        }

        int getAllowFrameReordering() {
            return allowFrameReordering;
        }

        void setAllowFrameReordering(int value) {
            allowFrameReordering = value;
        }

        int getGopSize() {
            return gopSize;
        }

        void setGopSize(int value) {
            gopSize = value;
        }

        String getProfile() {
            return profile;
        }

        void setProfile(String value) {
            profile = value;
        }

        String getSpeed() {
            return speed;
        }

        void setSpeed(String speed) {
            this.speed = speed;
        }

        String getEntropy() {
            return entropy;
        }

        void setEntropy(String value) {
            entropy = value;
        }
    }
}
