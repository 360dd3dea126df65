/*
 * Inflates one layout after calling title with literal arguments and discarding the string it
 * returns. title, ratio and weight each return a fixed value no matter what is passed.
 */
package junk2.hcmawy4.pxdpkau38;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Uoyfor4Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    title("cvvklbbbv",0.029751241f,0.15599173f,0.061902885230898375);
    setContentView(R.layout.junk2_hcmawy4_pxdpkau38_activity_uoyfor4);
  }
  /**
   * The returned string is not built from tag, so title("a", 0, 0, 0) and the call in onCreate
   * return the same text.
   */
  public static String title(String tag, float y, float height, double scale){
    return "linjum";
  }
  public static double ratio(float factor, int size, long amount){
    return  0.883055177331751;
  }
  public static float weight(long amount, int count, String text, int size){
    return 0.6690968f;
  }
}
