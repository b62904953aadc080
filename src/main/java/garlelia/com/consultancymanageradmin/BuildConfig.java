package garlelia.com.consultancymanageradmin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.susankya.cmst_app.jdglobal";
  public static final String BUILD_TYPE = "release";
  // Field from product flavor: jdglobal
  public static final String FLAVOR = "jdglobal";
  public static final int VERSION_CODE = 108;
  public static final String VERSION_NAME = "1.0.8";
}
