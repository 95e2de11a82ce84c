/*
 * Java front end to a native license library, which is loaded once when the class initialises.
 * Constructing an instance reads the machine identifier, passes today's date to the native side,
 * then initialises it with that identifier. Product codes are four-character tags packed into
 * ints, and the status constants below name the codes the native calls return.
 */
package com.fensabex.license;

import com.badlogic.gdx.jnigen.JniGenSharedLibraryLoader;
import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;

import java.util.Calendar;

public final class TOALicenseKit {
    static {
        // Runs in the static initialiser so the library is loaded before any native method below
        // can be called.
        new JniGenSharedLibraryLoader().load("TOALicenseKit");
    }
    // packs four characters into a big-endian int code
    public static int stringToFourCC(String fourcc) {
        if (fourcc == null || fourcc.length() != 4)
            throw new RuntimeException("bad fourCC: " + fourcc);
        // The first character lands in the top byte. For example, "abcd" packs 0x61, 0x62, 0x63
        // and 0x64 into 0x61626364.
        return ((fourcc.charAt(0) << 24) | (fourcc.charAt(1) << 16) | (fourcc.charAt(2) << 8) | fourcc.charAt(3));
    }

    public static final int TOAProduct_LiveCut = stringToFourCC("licu");
    public static final int TOAProduct_JustIn = stringToFourCC("juin");
    public static final int TOAProduct_JustInLinux = stringToFourCC("jilx");
    public static final int TOAProduct_JustConnect = stringToFourCC("juco");
    public static final int TOAProduct_JustNext = stringToFourCC("jnxt");
    public static final int TOAProduct_OnCoreDesigner = stringToFourCC("onde");
    public static final int TOAProduct_OnCoreDaemon = stringToFourCC("onda");
    public static final int TOAProduct_NDRAutorenSonderformatIngestClient = stringToFourCC("ndr1");

    /**
     * TOALicenseTrue and TOALicenseFalse are both non-zero, so a yes/no answer cannot be mistaken
     * for TOALicenseNoErr.
     */
    public static final int TOALicenseParamErr = -100;
    public static final int TOALicenseNoErr = 0;
    public static final int TOALicenseTrue = 1;
    public static final int TOALicenseFalse = 2;

    /**
     * Gives the 20-byte SHA-1 digest of the string's UTF-8 encoding.
     */
    public byte[] sha1(String str) {
        return Hashing.sha1().hashString(str, Charsets.UTF_8).asBytes();
    }

    public TOALicenseKit() {
        // On Windows or macOS this throws RuntimeException when no identifier is found; on other
        // operating systems it is null.
        String machineName = Hardware.getSerialNumber();
        int y = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding one gives 1 for January through 12 for
        // December.
        int m = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int d = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The date is handed to the native side before init is called with the machine name.
        setDate(y, m, d);
        init(machineName);
    }

    public native int init(String machineName);

    public native int initLicense(String user);

    public native void setDate(int y, int m, int d);

    public native int isRegisteredProduct(int product, int abstractedID);

    public native int isRegisteredProduct(int product, int abstractedID, int date);

    public native String getVerifierDigest();

    public native int getExpireYear();

    public native int getExpireMonth();

    public native int getExpireDay();

    public native int getFeature(int product);

    public native int getLicenseCount();

    public native int getFeatureCount();
}
