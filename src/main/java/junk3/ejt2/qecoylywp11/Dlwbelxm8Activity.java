/*
 * Sets one layout as the activity's content on creation; the static ratio helper is not called
 * from onCreate.
 */
package junk3.ejt2.qecoylywp11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dlwbelxm8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_ejt2_qecoylywp11_activity_dlwbelxm8);
    }

    /**
     * Gives a fixed double whatever base, tag, factor and reverse hold, so a null tag is accepted.
     */
    public static double computeRatio(int base, String tag, float factor, boolean reverse) {
      return 0.7852160102632988;
    }
}
