/*
 * Activity that hands two literal longs to applyRange, whose body is empty, then sets its layout.
 */
package junk1.ug2.iqsqfe101;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qpwwdhlv3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The start literal is greater than the end literal. That order raises no error because
        // applyRange reads neither argument.
        applyRange(2528951018202986965L, -6392000754088065267L);
        setContentView(R.layout.junk1_ug2_iqsqfe101_activity_qpwwdhlv3);
    }

    public static void applyRange(long start, long end) {
    }

    public static String buildKey(int first, boolean flag, float value, int second) {
        return "axnkf";
    }

    /**
     * Returns one fixed long, and count, flag and time leave it unchanged.
     */
    public static long computeStamp(int count, boolean flag, long time) {
        return 1408184959787072642L;
    }
}
