/*
 * Inflates one layout in onCreate. handle takes four arguments but returns immediately, so no
 * factor, flag or id passed to it has any effect.
 */
package junk2.klc0.rckyw45;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Sgxlqjt1Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk2_klc0_rckyw45_activity_sgxlqjt1);
  }
  public static void handle(float factor, boolean message, long id, boolean crypted){
    return;
  }
}
