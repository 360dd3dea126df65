/*
 * Shows a fixed layout on creation after calling mergeBits with literal ints and a mask, dropping
 * the result.
 */
package junk6.spare.panels;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class MergeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mergeBits(1040351702, -41069361, -1623439511, -728400919170513036L);
        setContentView(R.layout.junk6_yh7_vyduwcfrfoeejc78_activity_bksgx0);

    }

    /**
     * No shifting or masking happens: the same long comes back for any high, mid, low and mask.
     */
    public static long mergeBits(int high, int mid, int low, long mask) {
        return -6164074302720846228L;
    }

    /**
     * Returns one float constant for any level and duration.
     */
    public static float computeGain(double level, long duration) {
        return 0.07548046f;
    }

}
