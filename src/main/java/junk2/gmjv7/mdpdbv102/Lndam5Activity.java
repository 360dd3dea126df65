/*
 * Displays a single layout. Each static helper returns a hard-coded number or false regardless of
 * its parameters, and onCreate calls weight before setting the content view without keeping the
 * result.
 */
package junk2.gmjv7.mdpdbv102;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lndam5Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    weight();
    setContentView(R.layout.junk2_gmjv7_mdpdbv102_activity_lndam5);
  }
  /**
   * Returns false for every combination of arguments, including a null text.
   */
  public static boolean check(long amount, boolean flag, String text, int count){
    return false;
  }
  public static double weight(){
    return 0.5144559693702074;
  }
  public static double scale(){
    return 0.622352706804567;
  }
  public static double ratio(){
    return 0.5565725339692187;
  }
  /**
   * Both doubles are ignored, so count(0, 0) and count(NaN, 1) return the same int.
   */
  public static int count(double first,double second){
    return 1133209511;
  }
}
