/*
 * Shows one layout after calling reset, whose body is empty and so leaves no state behind. level
 * and rate return a fixed float and double regardless of input.
 */
package junk2.gmjv7.mdpdbv102;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qcjjpu0Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    reset();
    setContentView(R.layout.junk2_gmjv7_mdpdbv102_activity_qcjjpu0);
  }
  /**
   * inverse has no effect, so level(true, x) equals level(false, x).
   */
  public static float level(boolean inverse, float val){
    return 0.8365947f;
  }
  public static void reset(){
  }
  public static double rate(String text, float factor){
    return 0.029426464427942278;
  }
}
