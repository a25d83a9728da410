package com.fentalix.inland.sdk.iad.open;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.fentalix.inland.sdk.iad";
  @Deprecated
   public static final String LIBRARY_PACKAGE_NAME = "com.fentalix.inland.sdk.iad";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 70400;
  public static final String VERSION_NAME = "V7.4.0";
}
