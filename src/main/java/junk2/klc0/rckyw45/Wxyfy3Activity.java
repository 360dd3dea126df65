/*
 * Displays one layout after calling ratio and discarding its double. ratio ignores both numbers
 * and src, and matches returns false even when its two arguments are equal.
 */
package junk2.klc0.rckyw45;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Wxyfy3Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    ratio(0.3382880883501457,0.17136530619675772,"iwi");
    setContentView(R.layout.junk2_klc0_rckyw45_activity_wxyfy3);
  }
  public static  double ratio(double first, double second, String src){
    return 0.8671366670550296;
  }
  /**
   * matches(5, 5) returns false, so this method cannot be used to test whether two longs are
   * equal.
   */
  public static boolean matches(long first, long second){
    return false;
  }
}
