package com.fentalix.inland.sdk.adclub.open;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.fentalix.inland.sdk.adclub";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String VERSION_NAME = "V7.4.0";

    public static final int VERSION_CODE = 70400;
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.fentalix.inland.sdk.adclub";
    public static final boolean DEBUG = false;
}
