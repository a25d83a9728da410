package com.fentalix.inland.sdk.adcontent.open;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.fentalix.inland.sdk.adcontent";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 70400;
  public static final String VERSION_NAME = "V7.4.0";
  public static final String LIBRARY_PACKAGE_NAME = "com.fentalix.inland.sdk.adcontent";
}
