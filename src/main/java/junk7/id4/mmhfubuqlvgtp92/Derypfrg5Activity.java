/*
 * Calls computeThreshold with four fixed arguments before setting the layout and keeps nothing it
 * returns. computeThreshold and readOffset each give back one fixed number regardless of input,
 * and neither touches a field.
 */
package junk7.id4.mmhfubuqlvgtp92;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Derypfrg5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeThreshold(0.033983946F, false, "bdfsop", 0.10511260026425329);
        setContentView(R.layout.junk7_id4_mmhfubuqlvgtp92_activity_derypfrg5);
    }

    public static float computeThreshold(float level, boolean enabled, String category, double number) {
        return 0.5231175F;
    }

    public static double readOffset() {
        return 0.2117108451286216;
    }

}
