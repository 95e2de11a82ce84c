/*
 * Turns an ingest channel's device settings into a Properties object whose "uri" entry addresses
 * the capture source. getProperties tests deviceType against the aja, decklink, NDI and SRT
 * recognizers in that order, and the first match wins. When devicePrefix is unset it writes that
 * device's default prefix back onto the channel, then asks the same class for the URL. NDI and SRT
 * also add their own properties, and unrecognized types fall back to a fixed test-source URI.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.Properties;

public class DeviceFactory {

    /**
     * Mutates the passed channel: a prefix filled in here stays set, so later calls skip the
     * default branch.
     */
    static Properties getProperties(IngestChannelJIL ingestChannel) {

        Properties properties = new Properties();
        String uri = null;
        if (AJADevice.isDevice(ingestChannel.deviceType)) {
            if (ingestChannel.devicePrefix == null) {
                ingestChannel.devicePrefix = AJADevice.defaultPrefix();
            }
            uri = AJADevice.url(ingestChannel.deviceType, ingestChannel.videoMode, ingestChannel.devicePrefix, ingestChannel.deviceIndex);
        } else if (DecklinkDevice.isDevice(ingestChannel.deviceType)) {
            if (ingestChannel.devicePrefix == null) {
                ingestChannel.devicePrefix = DecklinkDevice.defaultPrefix(ingestChannel.deviceIndex);
                ingestChannel.deviceIndex = 0;
            }
            uri = DecklinkDevice.url(ingestChannel.videoMode, ingestChannel.devicePrefix, ingestChannel.deviceIndex);
        } else if (NDIDevice.isDevice(ingestChannel.deviceType)) {
            if (ingestChannel.devicePrefix == null) {
                ingestChannel.devicePrefix = NDIDevice.defaultPrefix();
            }
            uri = NDIDevice.url(ingestChannel.ndiName, ingestChannel.devicePrefix);
            NDIDevice.addProperties(properties, ingestChannel);
        } else if (SRTDevice.isDevice(ingestChannel.deviceType)) {
            if (ingestChannel.devicePrefix == null) {
                ingestChannel.devicePrefix = SRTDevice.defaultPrefix();
            }
            uri = SRTDevice.url(ingestChannel.srtHost, ingestChannel.srtPort, ingestChannel.srtLocalHost, ingestChannel.srtLocalPort, ingestChannel.srtConnectionMode, ingestChannel.srtLatency, ingestChannel.srtPassphrase, ingestChannel.srtStreamId, ingestChannel.devicePrefix);
            SRTDevice.addProperties(properties, ingestChannel);
        } else {
            // Reached for any deviceType that none of the four recognizers accepts.
            uri = "dbg://videotestsrc/?is_live=1&pattern=0&width=1280&height=720&frame_rate=30000/1001";
        }

        properties.put("uri", uri);
        return properties;
    }


}
