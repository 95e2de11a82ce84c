/*
 * Keeps the engine's licence state in static fields. activate derives that state from a licence
 * key, activateChannel and activateChannels hand out channel seats, and properties copies the
 * state into the device description. activate must run before the seat methods, because they read
 * licensedChannels and the feature flags it sets.
 */
package com.fensabex.justconnect;

import com.fensabex.license.TOALicenseKit;

import java.util.List;
import java.util.Map;

class JustConnectLicense {
    private static String machineID;
    private static int licensedChannels;
    private static boolean licensedForX264;
    private static boolean licensedForUHD;
    private static boolean liveCutEnabled;
    private static String expiryDate;

    private JustConnectLicense() {
        throw new IllegalStateException("Utility class");
    }


    static void activate(String licenseKey) {
        TOALicenseKit license = new TOALicenseKit();
        machineID = license.getVerifierDigest();
        // Every call starts from these defaults: with no key, no channels are licensed and live
        // cut and UHD stay on; a key that fails the product check turns those two off.
        licensedChannels = 0;
        licensedForX264 = false;
        liveCutEnabled = true;
        licensedForUHD = true;
        expiryDate = null;
        if (licenseKey != null) {
            license.initLicense(licenseKey);
            if (license.isRegisteredProduct(TOALicenseKit.TOAProduct_JustInLinux, 32) == 1) {
                // Feature word 0 holds the seat count in its low five bits and one flag in each
                // higher bit; for example, 0xA4 gives 4 channels with X264 and UHD on and live cut
                // off.
                licensedChannels = license.getFeature(0) & 0x1f;
                licensedForX264 = (license.getFeature(0) & 0x20) == 32;
                liveCutEnabled = (license.getFeature(0) & 0x40) == 64;
                licensedForUHD = (license.getFeature(0) & 0x80) == 128;
                int expiryDay = license.getExpireDay();
                int expiryMonth = license.getExpireMonth();
                int expiryYear = license.getExpireYear();
                // The day.month.year text is set only when all three parts are positive.
                if (expiryDay > 0 && expiryMonth > 0 && expiryYear > 0)
                    expiryDate = expiryDay + "." + expiryMonth + "." + expiryYear;
            }
            else {
                liveCutEnabled = false;
                licensedForUHD = false;
            }
        }
        JustConnectLogger.logInfo("Machine ID " + machineID + " is licensed for " + licensedChannels + " channels");
    }


    static void activateChannel(List<IngestChannelJIL> channels, IngestChannelJIL channel) {
        int ltmActive = 0;
        for (IngestChannelJIL anotherChannel : channels) {
            // the "channel" passed in is an inactive channel that has just been activated.
            if (anotherChannel != channel && anotherChannel.active && anotherChannel.licensed)
                ltmActive++;
        }
        // Seats already held by other active, licensed channels count first: with a limit of 2 and
        // two such channels, 2 < 2 fails and this channel stays unlicensed.
        boolean licensed = ltmActive < licensedChannels;
        // An unlicensed channel receives every feature flag as true.
        channel.setLicensed(licensed, !licensed || licensedForX264, !licensed || licensedForUHD, !licensed || liveCutEnabled);
    }


    static void activateChannels(List<IngestChannelJIL> channels) {
        int ltmActive = 0;
        for (IngestChannelJIL channel : channels) {
            // Seats go to active channels in list order: with one seat and channels inactive,
            // active, active, only the second is licensed.
            boolean licensed = channel.active && ltmActive < licensedChannels;
            if (licensed)
                ltmActive++;
            channel.setLicensed(licensed, !licensed || licensedForX264, !licensed || licensedForUHD, !licensed || liveCutEnabled);
        }
    }


    static void properties(Map<String, Object> props) {
        props.put("machine-id", machineID);
        props.put("licensed-channels", licensedChannels);
        props.put("licensed-for-X264", licensedForX264);
        props.put("licensed-for-uhd", licensedForUHD);
        props.put("live-cut-enabled", liveCutEnabled);
        if (expiryDate != null) {
            props.put("license-expiry-date", expiryDate);
        }
    }
}
