/*
 * Sets one layout after calling isEnabled, whose result is discarded. isEnabled always reports
 * false, and ratio returns one fixed double for any value, count or strings.
 */
package junk2.hcmawy4.pxdpkau38;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dwrecxq3Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    isEnabled();
    setContentView(R.layout.junk2_hcmawy4_pxdpkau38_activity_dwrecxq3);
  }
  public static double ratio(double value, int count, String first, String second){
    return  0.5134447378443197;
  }
  public static boolean isEnabled(){
    return false;
  }
}
