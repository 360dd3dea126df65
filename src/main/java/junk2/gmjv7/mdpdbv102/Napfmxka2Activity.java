/*
 * Sets one layout in onCreate after calling measure, whose double result is not kept. accept,
 * measure and id each return a constant that no argument changes.
 */
package junk2.gmjv7.mdpdbv102;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Napfmxka2Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    measure("igwararuou",0.29078227f,0.19546092f,214413625967542006l);
    setContentView(R.layout.junk2_gmjv7_mdpdbv102_activity_napfmxka2);
  }
  /**
   * Accepts any text and id, including a null text, because it returns true unconditionally.
   */
  public static boolean accept(String text, long id){
    return true;
  }
  public static double measure(String text, float y, float w, long id){
    return 0.8012805726863855;
  }
  public static int id(){
    return -2118020590;
  }
}
