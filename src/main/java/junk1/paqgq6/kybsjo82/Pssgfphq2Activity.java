/*
 * Activity that inflates its layout first and only afterwards calls computeWeight. computeWeight
 * returns a fixed float, which is discarded, and it touches no state, so the call order has no
 * visible effect.
 */
package junk1.paqgq6.kybsjo82;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pssgfphq2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_paqgq6_kybsjo82_activity_pssgfphq2);
        computeWeight(2096653011, true, "icof", 7553924659872212935L);
    }

    public static float computeWeight(int count, boolean flag, String label, long time) {
        return 0.00687629F;
    }
}
