package com.daltetra.mcmsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.daltetra.mcmsdk";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "6.9.0";
  // Fields from default config.
  @Deprecated
  public static final String APPLICATION_ID = "com.daltetra.mcmsdk";
}
