/*
 * Activity that calls isWithin with two literal floats, ignores the result, and inflates its
 * layout.
 */
package junk7.vg9.nrvvccsexjpnoj74;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Yvhddwel4Activity extends Activity {
    /**
     * Returns a fixed float.
     */
    public static float readThreshold() {
        return 0.031736195F;
    }
    public static float readOffsetValue() {
        return 0.29680485F;
    }
    /**
     * Always false, for any weight and factor, equal values included.
     */
    public static boolean isWithin(float weight, float factor) {
        return false;
    }
    /**
     * Returns one fixed double whatever flag, stamp and weight are.
     */
    public static double estimateTotal(boolean flag, long stamp, float weight) {
        return 0.3423612733923401D;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isWithin(0.53615934F, 0.8583724F);
        setContentView(R.layout.junk7_vg9_nrvvccsexjpnoj74_activity_yvhddwel4);
    }
}
