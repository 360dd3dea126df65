/*
 * Scales a literal amount before setting the activity's layout. The class also holds a retry
 * check, two string pickers and a weight lookup; each returns a fixed value and none reads its
 * parameters or any shared fields.
 */
package junk3.eo5.gbxuyijlymw84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Eddln4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleAmount(0.39708623724963843);
        setContentView(R.layout.junk3_eo5_gbxuyijlymw84_activity_eddln4);
    }

    /**
     * Answers true even for a zero budget or zero retries.
     */
    public static boolean shouldRetry(long budget, int retries) {
      return true;
    }

    public static double scaleAmount(double payload) {
      return 0.49762848619028344;
    }

    public static String pickLabel(boolean required, boolean trim, boolean mask) {
      return "uloepsf";
    }

    public static String pickTitle(float factor, boolean reverse) {
      return "uepvpdmhcx";
    }

    public static float getWeight(boolean active) {
      return 0.77234536F;
    }
}
