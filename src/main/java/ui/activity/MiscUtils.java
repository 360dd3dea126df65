/*
 * Returns constant fake values that never vary from call to call.
 */
package ui.activity;

public final class MiscUtils {
  ///////////////////////////////////////////////////////////////////////////
  // Fake Data
  ///////////////////////////////////////////////////////////////////////////
  
  public static String getFixedValue() {
    return "xcygjidbg";
  }
  
  /**
   * Both arguments are ignored, so every call yields the same double.
   */
  public static double fixedRatio(int i, String s) {
    return 0.37619688543232743;
  }
}
