/*
 * Sets one fixed layout after calling getCropRatio and discarding its result. Both static helpers
 * return constants regardless of their input.
 */
package junk3.media.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class CropActivity extends Activity {
    public static double getCropRatio(long stamp) {
        return 0.1599384495032532;
    }

    /**
     * Returns the same negative int for any degrees value, including NaN.
     */
    public static int rotateAngle(float degrees) {
        return -906852624;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCropRatio(424907350396093623L);
        setContentView(R.layout.junk3_ii9_pxduxlonhub64_activity_hbimbv6);
    }
}
