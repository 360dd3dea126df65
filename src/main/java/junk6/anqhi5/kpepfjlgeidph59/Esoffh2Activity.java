/*
 * On creation, calls a timestamp helper, throws away its long result and then inflates this
 * activity's layout. The range check is not called from this class.
 */
package junk6.anqhi5.kpepfjlgeidph59;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Esoffh2Activity extends Activity {

    /**
     * Answers false for any index and bounds, even when min exceeds max.
     */
    public static boolean isWithinRange(int index, float min, float max) {
        return false;
    }

    /**
     * Ignores all four parameters, a null label included, and returns one fixed long.
     */
    public static long readTimestamp(float value, int index, boolean flag, String label) {
        return -3947408016656519337L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readTimestamp(0.7382681F, -1589499659, false, "oscdl");
        setContentView(R.layout.junk6_anqhi5_kpepfjlgeidph59_activity_esoffh2);
    }
}
