/*
 * Displays one layout after calling adjust and dropping its float result. Every static helper here
 * returns a constant, so index, offset, scale and pick give the same value on each call.
 */
package junk2.hcmawy4.pxdpkau38;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Eqixk5Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    adjust(0.63879955f,388639512,0.6649429f);
    setContentView(R.layout.junk2_hcmawy4_pxdpkau38_activity_eqixk5);
  }
  public static float adjust(float first, int count, float second){
    return 0.90483f;
  }
  /**
   * Positive does not flip the sign of the result, and the same negative constant is returned
   * either way.
   */
  public static int index(double value,boolean Positive){
    return -1824405784;
  }
  public static double offset(){
    return 0.8709529159823288;
  }
  public static double scale(float subWeight, int category, int size){
    return 0.12624127009693253;
  }
  /**
   * None of the flags, nor lastIndex even when null, alter the returned int.
   */
  public static int pick(boolean flag, boolean orderChaos, String lastIndex, boolean unique)
  {
    return -1668923681;
  }
}
