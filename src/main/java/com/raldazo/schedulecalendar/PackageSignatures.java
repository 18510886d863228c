/*
 * Each method passes its argument straight to one Android package signing or version call and
 * returns the result unchanged. All of them rely on APIs added in Android 9 (API level 28).
 */
package com.raldazo.schedulecalendar;

/**
 * Static wrappers around the package signing APIs.
 */
public abstract class PackageSignatures {
    public static android.content.pm.Signature[] getApkSigners(android.content.pm.SigningInfo info) {
        return info.getApkContentsSigners();
    }

    public static long getVersionCode(android.content.pm.PackageInfo info) {
        return info.getLongVersionCode();
    }

    public static android.content.pm.Signature[] getSigningHistory(android.content.pm.SigningInfo info) {
        return info.getSigningCertificateHistory();
    }

    public static boolean hasMultipleSigners(android.content.pm.SigningInfo info) {
        return info.hasMultipleSigners();
    }

    /**
     * type names the form of the certificate bytes, given as a PackageManager CERT_INPUT constant.
     */
    public static boolean matchesSigningCertificate(android.content.pm.PackageManager manager, String packageName, byte[] certificate, int type) {
        return manager.hasSigningCertificate(packageName, certificate, type);
    }
}
