/*
 * Computes a rank from fixed arguments on creation, ignores it, then sets this activity's layout.
 */
package junk6.gam2.phtorykvywnkat69;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dqfrhib0Activity extends Activity {

    /**
     * Flag, index, seed and ratio are all unused, so the rank is always one constant negative int.
     */
    public static int computeRank(boolean flag, int index, long seed, double ratio) {
        return -677455007;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRank(false, 351140748, 4057655020461718762L, 0.635849546416917);
        setContentView(R.layout.junk6_gam2_phtorykvywnkat69_activity_dqfrhib0);
    }
}
