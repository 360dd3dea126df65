/*
 * Shows one layout from onCreate. Each static method returns a fixed value whatever it is given,
 * so isReady always yields true.
 */
package junk2.gmjv7.mdpdbv102;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gmamoojws4Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    // The boolean from isReady is discarded, and the call has no side effects, so the layout is
    // set the same way either way.
    isReady(0.35265002564135295,0.30145472f);
    setContentView(R.layout.junk2_gmjv7_mdpdbv102_activity_gmamoojws4);
  }
  public static long pickId(boolean flag, float y){
    return -8227304915559469946l;
  }
  public static boolean isReady(double value, float factor)
  {
        return true;
  }
  public static int getLimit(){
    return 1200648978;
  }
   
}
