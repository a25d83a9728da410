/*
 * String keys for device, SIM, app and install-source fields. Each constant's value equals its own
 * name, so the keys can be written out or matched as plain strings. The numbered constants (IMEI2,
 * IMSI2, PLMN2, USER_AGENT2, CHANNEL2) are second variants of the field with the same base name.
 * The keys fall into a hardware and SIM group, an app registration and consent group, and a group
 * of referrer, channel, device identifiers, model, display, host, carrier and network fields.
 */
package com.quatano.floatwindow;

public class DeviceInfoKeys {
    public static final String IMSI = "IMSI";
    public static final String MAC = "MAC";
    public static final String ABI = "ABI";
    public static final String USER_AGENT = "USER_AGENT";
    public static final String USER_AGENT2 = "USER_AGENT2";
    public static final String IMEI2 = "IMEI2";
    public static final String IMSI2 = "IMSI2";
    public static final String PLMN = "PLMN";
    public static final String PLMN2 = "PLMN2";

    public static final String IS_AGREE_PRIVACY_POLICY = "IS_AGREE_PRIVACY_POLICY";
    public static final String APP_ID = "APP_ID";
    public static final String APP_KEY = "APP_KEY";
    public static final String APP_PKG_NAME = "APP_PKG_NAME";
    public static final String APP_VER_NAME = "APP_VER_NAME";
    public static final String APP_VER_CODE = "APP_VER_CODE";
    public static final String USER_TYPE = "USER_TYPE";

    public static final String AF_CONVERSION_DATA = "AF_CONVERSION_DATA";
    public static final String REFERRER = "REFERRER";
    public static final String CHANNEL = "CHANNEL";
    public static final String CHANNEL2 = "CHANNEL2";
    public static final String USER_UNIQUE_ID = "USER_UNIQUE_ID";
    public static final String DEV_ID = "DEV_ID";
    public static final String ANDROID_ID = "ANDROID_ID";
    public static final String GOOGLE_AD_ID = "GOOGLE_AD_ID";
    public static final String OAID = "OAID";
    public static final String MODEL = "MODEL";
    public static final String BRAND = "BRAND";
    public static final String OS_VER_NAME = "OS_VER_NAME";
    public static final String OS_VER_CODE = "OS_VER_CODE";
    public static final String RESOLUTION = "RESOLUTION";
    public static final String DENSITY = "DENSITY";
    public static final String HOST = "HOST";
    public static final String CARRIER = "CARRIER";
    public static final String NETWORK_STATE = "NETWORK_STATE";
    public static final String IMEI = "IMEI";
}
