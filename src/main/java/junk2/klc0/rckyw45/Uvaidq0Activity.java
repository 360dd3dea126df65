/*
 * Sets one layout after calling isReady, which always returns true and whose result is not
 * checked. stamp returns one fixed long for any float value.
 */
package junk2.klc0.rckyw45;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Uvaidq0Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    isReady();
    setContentView(R.layout.junk2_klc0_rckyw45_activity_uvaidq0);
  }
  public static boolean isReady(){
    return true;
  }
  public static long stamp(float value){
    return -8503547562072708951l;
  }
}
