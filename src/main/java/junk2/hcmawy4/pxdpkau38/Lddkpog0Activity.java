/*
 * Sets one layout after calling label, whose String is discarded. label and token return constants
 * that do not depend on their inputs.
 */
package junk2.hcmawy4.pxdpkau38;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lddkpog0Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    label(false,0.27311043730571183,false);
    setContentView(R.layout.junk2_hcmawy4_pxdpkau38_activity_lddkpog0);
  }
  public static String label(boolean inverse, double value, boolean unique){
   return "yqmkduc";
  }
  /**
   * src may be null and width may be any float, including NaN, without changing the returned long.
   */
  public static long token(float width, boolean inverse, double value, String src){
    return -1507210276465806577l;
  }
}
