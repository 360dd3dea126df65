/*
 * Only inflates its layout in onCreate. name returns the same fixed string for any id and either
 * value of heroic.
 */
package junk2.hcmawy4.pxdpkau38;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mnvjclb6Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk2_hcmawy4_pxdpkau38_activity_mnvjclb6);
  }
  public static String name(long id, boolean heroic){
    return "fyphni";
  }
}
