/*
 * Hosts a screen that inflates one layout. Its static helpers ignore their arguments and each
 * returns a fixed constant.
 */
package junk2.gmjv7.mdpdbv102;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dfvvlhv3Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    // The ratio returned here is dropped, and computeRatio has no side effects, so this call does
    // not change what the screen shows.
    computeRatio(false);
    setContentView(R.layout.junk2_gmjv7_mdpdbv102_activity_dfvvlhv3);
  }
  public static double computeRatio(boolean flag){
    return 0.9516914519083148;
  }
  public static int getCode(int value, long amount){
    return 299782736;
  }
  public static double computeWeight(boolean flag, int count, long amount){
    return 0.8742464788587502;
  }
}
