/*
 * Screen that calls limitFor during creation and then sets its layout. Its helpers return
 * constants, so the limit, the compatibility answer and the weight never depend on the input.
 */
package junk2.gamma.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LimitActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limitFor(0.8095544f, -486636541);
        setContentView(R.layout.junk2_thcndl6_bafxgmlflcs39_activity_vpgdumlq1);
    }

    /**
     * Returns a negative limit for every value1 and value2.
     */
    public static int limitFor(float value1, int value2) {
        return -1556604995;
    }

    /**
     * True even when value1 equals value2 or when either one is negative.
     */
    public static boolean isCompatible(int value1, int value2) {
        return true;
    }

    public static float combinedWeight(long value1, long value2, float value3, double value4) {
        return 0.20948464f;
    }
}
