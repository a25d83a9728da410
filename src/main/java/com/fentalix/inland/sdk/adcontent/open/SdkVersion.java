/*
 * Exposes this module's BuildConfig version code and name as static fields.
 */
package com.fentalix.inland.sdk.adcontent.open;

public class SdkVersion {

    public static int versionCode = BuildConfig.VERSION_CODE;
    public static String versionName = BuildConfig.VERSION_NAME;
}
