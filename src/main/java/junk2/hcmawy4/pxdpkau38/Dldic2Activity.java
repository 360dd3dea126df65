/*
 * Inflates one layout on creation after first calling apply. The body of apply only returns, so
 * neither the amount nor the scale passed to it changes anything.
 */
package junk2.hcmawy4.pxdpkau38;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dldic2Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    apply(-4570351513716170826l,0.9302051f);
    setContentView(R.layout.junk2_hcmawy4_pxdpkau38_activity_dldic2);
  }
  public static void apply(long amount, float scale){
    return;
  }
}
