/*
 * Checks the license kit on this machine. The hardware serial must equal the trimmed
 * /etc/machine-id, so the test needs that file. The 16-character verifier digest must change after
 * init with another string. A key that is not valid here must leave the product unregistered, with
 * feature 0 and expiry year 0.
 */
package com.fensabex.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/** TOALicenseKit on the native stand-in and the machine's serial number (L3). */
class LicenseTest {

    @Test
    void noKeyIsValidAndTheDigestFollowsThisMachine() throws Exception {
        assertEquals(Files.readString(Paths.get("/etc/machine-id")).trim(), Hardware.getSerialNumber());
        TOALicenseKit kit = new TOALicenseKit();
        String digest = kit.getVerifierDigest();
        assertEquals(16, digest.length());
        kit.initLicense("AAAA-BBBB-CCCC-DDDD");
        assertEquals(TOALicenseKit.TOALicenseFalse, kit.isRegisteredProduct(TOALicenseKit.TOAProduct_JustInLinux, 32));
        assertEquals(TOALicenseKit.TOALicenseFalse, kit.isRegisteredProduct(TOALicenseKit.TOAProduct_JustInLinux, 32, 20261217));
        assertEquals(0, kit.getFeature(0));
        assertEquals(0, kit.getExpireYear());
        kit.init("another machine");
        assertNotEquals(digest, kit.getVerifierDigest());
    }
}
