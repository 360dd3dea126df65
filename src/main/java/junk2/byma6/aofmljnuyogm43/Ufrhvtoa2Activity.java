/*
 * Activity that inflates its layout, then calls computeShare and discards the float it returns.
 * onCreate does not call computeExpiry or measureRate.
 */
package junk2.byma6.aofmljnuyogm43;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ufrhvtoa2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_byma6_aofmljnuyogm43_activity_ufrhvtoa2);
        computeShare(0.9002349F, 0.2196213443981887, 0.13669491F, -542398977);
    }

    /**
     * time and count are never read, so large values cannot overflow the fixed long that is
     * returned.
     */
    public static long computeExpiry(long time, int count) {
        return 8286681545118199825L;
    }

    public static float computeShare(float first, double value, float second, int count) {
        return 0.8947693F;
    }

    /**
     * Returns the same double on each call.
     */
    public static double measureRate() {
        return 0.0767437031319812;
    }
}
