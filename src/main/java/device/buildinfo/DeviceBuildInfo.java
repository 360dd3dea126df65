/*
 * Compile-time constants for a second release build, also at version 1 with an empty flavor and
 * debug off; each field is a fixed literal.
 */
package device.buildinfo;

public final class DeviceBuildInfo {
  public static final String versionName = "1.0";
  public static final String packageName = "com.zui.opendeviceidlibrary";
  public static final String flavor = "";
  public static final String buildType = "release";
  public static final int versionCode = 1;
  public static final boolean debug = false;
}
