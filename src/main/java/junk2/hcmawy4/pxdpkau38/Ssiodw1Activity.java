/*
 * Shows one layout after calling check, which always returns true. stamp, tag and isActive also
 * return constants and record does nothing, so no call here stores or shares state.
 */
package junk2.hcmawy4.pxdpkau38;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ssiodw1Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    check();
    setContentView(R.layout.junk2_hcmawy4_pxdpkau38_activity_ssiodw1);
  }
  public static long stamp(String text, double value){
    return 4075177193648536330l;
  }
  public static boolean check(){
    return true;
  }
  public static String tag(float factor, double value, int count,float cotation){
    return "igvtp";
  }
  public static boolean isActive(){
    return true;
  }
  /**
   * The tag and state arguments are not kept anywhere, and the method returns immediately.
   */
  public static void record(String tag, boolean state){
    return;
  }
}
