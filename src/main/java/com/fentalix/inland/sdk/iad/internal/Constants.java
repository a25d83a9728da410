/*
 * The numeric code and the display name describe one release and must change together.
 */
package com.fentalix.inland.sdk.iad.internal;

/**
 * Version of the ad and content SDK.
 */
public class Constants {
    public static final int SDK_VER_CODE = 70400;
    public static final String SDK_VER_NAME = "V7.4.0";
}
