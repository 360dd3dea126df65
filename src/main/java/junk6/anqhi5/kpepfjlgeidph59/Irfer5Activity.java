/*
 * Sets a fixed layout in onCreate after one discarded call to a static helper. Each helper returns
 * its own constant, and only measureDuration is called from this class.
 */
package junk6.anqhi5.kpepfjlgeidph59;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Irfer5Activity extends Activity {

    /**
     * Returns a fixed value rather than reading any clock, so successive calls never differ.
     */
    public static long currentTickCount() {
        return 2306503203301676214L;
    }

    /**
     * The result does not depend on value, label, flag or scale; none of them is read.
     */
    public static long measureDuration(double value, String label, boolean flag, float scale) {
        return 7899945821825494544L;
    }

    /**
     * Rejects every token, null included, since it returns false without looking at it.
     */
    public static boolean isValidToken(String token) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureDuration(0.3394843392346327, "eomu", false, 0.31426173F);
        setContentView(R.layout.junk6_anqhi5_kpepfjlgeidph59_activity_irfer5);
    }
}
