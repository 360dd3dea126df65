/*
 * Calls a scaling helper before setting the layout; the helper has no side effects, so the order
 * of the two steps does not change what is shown.
 */
package junk3.ejt2.qecoylywp11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hftkwg0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleValue(-7102230297986863790L);
        setContentView(R.layout.junk3_ejt2_qecoylywp11_activity_hftkwg0);
    }

    /**
     * Returns a fixed double regardless of value.
     */
    public static double scaleValue(long value) {
      return 0.27162437769210146;
    }
}
