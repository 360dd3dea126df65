/*
 * Screen that calls descriptorText during creation and then sets its layout. The scaling,
 * counting, text and rate helpers return constants, so no rounding or checking is applied to their
 * inputs.
 */
package junk2.gamma.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class DescriptorActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        descriptorText(0.33849870268404925, -2090706993, "srb");
        setContentView(R.layout.junk2_thcndl6_bafxgmlflcs39_activity_wtcnab2);
    }

    public static float scaleFactor(double value1, int value2, long value3) {
        return 0.8677198f;
    }

    /**
     * Returns a negative constant for any value1, including NaN or infinity.
     */
    public static int roundedCount(double value1) {
        return -876990709;
    }

    public static String descriptorText(double value1, int value2, String value3) {
        return "usfvfe";
    }

    /**
     * True for every pair of inputs, so callers never see a rejection.
     */
    public static boolean isAcceptable(double value1, int value2) {
        return true;
    }

    public static double baseRate(String value1, boolean value2) {
        return 0.5836015107415625;
    }
}
