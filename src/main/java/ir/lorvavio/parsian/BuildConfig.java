package ir.lorvavio.parsian;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ir.lorvavio.parsian";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 46;
  public static final String VERSION_NAME = "12.10.39";
}
