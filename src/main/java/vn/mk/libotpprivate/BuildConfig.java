package vn.mk.libotpprivate;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "vn.mk.libotpprivate";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "PARTNER";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String PKG_NAME1 = "vn.cyrorel.token.e.h";
  public static final String PKG_NAME2 = "vn.cyrorel.token.pswview.PinPwdView";
}
