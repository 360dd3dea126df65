/*
 * Sets its layout first and only then calls code, whose int result is discarded. code and key
 * return constants whatever their arguments, so the order of the two calls has no visible effect.
 */
package junk2.klc0.rckyw45;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nbkeem4Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk2_klc0_rckyw45_activity_nbkeem4);
    code(0.07510859f,  "ptvanus", 0.27386728445679887);
  }
  public static int code(float factor, String name,double scale){
    return 1101805844;
  }
  /**
   * The boolean scale parameter does not change the long that is returned.
   */
  public static long key(String text, double value, boolean scale){
    return 1873717646522494764l;
  }
}
