package it.isplus.isplus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "it.isplus.pikapizza";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pikapizza";
  public static final int VERSION_CODE = 75;
  public static final String VERSION_NAME = "8.4.12";
}
