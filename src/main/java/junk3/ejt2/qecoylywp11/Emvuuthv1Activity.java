/*
 * Sets the activity's layout, then calls a threshold check with literal arguments; a second static
 * helper hands back a fixed long timestamp value.
 */
package junk3.ejt2.qecoylywp11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Emvuuthv1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_ejt2_qecoylywp11_activity_emvuuthv1);

        checkThreshold(0.7262498194954286, 1368547090, 0.6902315414635953, 0.3801988891920747);
    }

    public static long readTimestamp() {
      return -3734078452232098273L;
    }

    /**
     * Reports false for every input, including a limit outside the low-to-high range.
     */
    public static boolean checkThreshold(double limit, int delta, double low, double high) {
      return false;
    }
}
