/*
 * Sets one layout after calling scale and ignoring its result. The string, int and double helpers
 * return constants and adjust returns at once, so no method depends on another or on call order.
 */
package junk2.klc0.rckyw45;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Clsjv5Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    scale(0.11904835881928644);
    setContentView(R.layout.junk2_klc0_rckyw45_activity_clsjv5);
  }
  public static String tag(boolean first, String text, boolean second){
    return "vuufte";
  }
  public static int index(double first, double second, float factor, boolean flag){
    return 60921421;
  }
  /**
   * The value argument is not used, so scale(0) and scale(-1) both give the same fixed double.
   */
  public static double scale(double value){
    return  0.7777087298212123;
  }
  public static void adjust(double value){
    return;
  }
  public static String label(String first, int count, String second){
    return "wfenqhqxjg";
  }
}
