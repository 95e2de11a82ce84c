/*
 * Stand-in for the native TOALicenseKit library, which can't be had here. It implements every
 * native method of com.fensabex.license.TOALicenseKit and always refuses a licence: no key is ever
 * valid, isRegisteredProduct answers TOALicenseFalse, and features, counts and expiry are 0.
 * getVerifierDigest answers a digest (64-bit FNV-1a, hex) of the machine name that init was given,
 * and setDate keeps the date. The build compiles it for the machine it runs on.
 */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>

#define TOALicenseNoErr 0
#define TOALicenseFalse 2

static char digest[17] = "";
static int year, month, day;

JNIEXPORT jint JNICALL Java_com_fensabex_license_TOALicenseKit_init(JNIEnv *env, jobject self, jstring machineName) {
    uint64_t hash = 14695981039346656037ULL;
    if (machineName != NULL) {
        const char *name = (*env)->GetStringUTFChars(env, machineName, NULL);
        for (const char *c = name; *c; c++) {
            hash = (hash ^ (unsigned char) *c) * 1099511628211ULL;
        }
        (*env)->ReleaseStringUTFChars(env, machineName, name);
    }
    snprintf(digest, sizeof digest, "%016llx", (unsigned long long) hash);
    return TOALicenseNoErr;
}

JNIEXPORT jint JNICALL Java_com_fensabex_license_TOALicenseKit_initLicense(JNIEnv *env, jobject self, jstring user) {
    return TOALicenseNoErr;
}

JNIEXPORT void JNICALL Java_com_fensabex_license_TOALicenseKit_setDate(JNIEnv *env, jobject self, jint y, jint m, jint d) {
    year = y;
    month = m;
    day = d;
}

JNIEXPORT jint JNICALL Java_com_fensabex_license_TOALicenseKit_isRegisteredProduct__II(JNIEnv *env, jobject self, jint product, jint abstractedID) {
    return TOALicenseFalse;
}

JNIEXPORT jint JNICALL Java_com_fensabex_license_TOALicenseKit_isRegisteredProduct__III(JNIEnv *env, jobject self, jint product, jint abstractedID, jint date) {
    return TOALicenseFalse;
}

JNIEXPORT jstring JNICALL Java_com_fensabex_license_TOALicenseKit_getVerifierDigest(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, digest);
}

JNIEXPORT jint JNICALL Java_com_fensabex_license_TOALicenseKit_getExpireYear(JNIEnv *env, jobject self) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fensabex_license_TOALicenseKit_getExpireMonth(JNIEnv *env, jobject self) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fensabex_license_TOALicenseKit_getExpireDay(JNIEnv *env, jobject self) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fensabex_license_TOALicenseKit_getFeature(JNIEnv *env, jobject self, jint product) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fensabex_license_TOALicenseKit_getLicenseCount(JNIEnv *env, jobject self) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fensabex_license_TOALicenseKit_getFeatureCount(JNIEnv *env, jobject self) {
    return 0;
}
