/*
 * Inflates one layout on creation after calling code, whose fixed int result is thrown away.
 * verify rejects every input by returning false.
 */
package junk2.gmjv7.mdpdbv102;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mttnbge1Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    code(0.3177902f,0.9794807f);
    setContentView(R.layout.junk2_gmjv7_mdpdbv102_activity_mttnbge1);
  }
  public static boolean verify(String first,String second, float disMax,double value){
    return false;
  }
  /**
   * The point and Height floats do not affect the result.
   */
  public static int code(float point,float Height){
    return 1707419618;
  }
}
