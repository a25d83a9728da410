/*
 * Holds the SDK version as a numeric code and a display name.
 */
package com.fentalix.inland.sdk.iad.open;

/**
 * SDK版本号对象
 */
public class SdkVersion {

    public static int versionCode = 70400;

    public static String versionName = "V7.4.0";
}
