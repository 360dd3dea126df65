/*
 * Displays one layout after calling name with literal values, including a negative count, and
 * dropping the returned string. All four helpers return constants that do not depend on their
 * arguments.
 */
package junk2.klc0.rckyw45;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Cyqlpc2Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    name(0.6464931109799755,-887933069,0.060970542405402006,-6561794458019391510l);
    setContentView(R.layout.junk2_klc0_rckyw45_activity_cyqlpc2);
  }
  /**
   * A negative count or amount is accepted without checks and has no effect on the string
   * returned.
   */
  public static  String name(double first, int count, double second, long amount){
    return "dmapxvbuts";
  }
  public static float level(int weight, String type, boolean flag, String text){
    return 0.26736742f;
  }
  /**
   * Returns the same int for any value, including NaN and the infinities.
   */
  public static int count(double value){
    return  920929828;
  }
  public static double ratio(float sign, String text, boolean flag, double value){
    return 0.3326960967517891;
  }
}
