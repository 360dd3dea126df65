/*
 * Sets a fixed layout first, then calls interpolateValue and discards its result. All three
 * helpers return fixed doubles that do not depend on their arguments.
 */
package junk3.ui.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RateActivity extends Activity {
    public static double getBaseRate() {
        return 0.9192873705409718;
    }

    /**
     * The constant is returned for any input, even a negative stamp or a zero scale.
     */
    public static double interpolateValue(double value, boolean flag, long stamp, double scale) {
        return 0.3581148139009076;
    }

    /**
     * Returns the same value for true and false.
     */
    public static double getGainFactor(boolean flag) {
        return 0.8665133779766709;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_ft3_brpbscvi111_activity_xxmuos3);
        interpolateValue(0.7342554006199692, false, -9212083263725475872L, 0.22459819151883498);
    }
}
