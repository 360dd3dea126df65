/*
 * Screen that calls baseWeight during creation and then sets its layout. Each static helper
 * returns a constant of its own type, and none of the four arguments it takes affects the result.
 */
package junk2.beta.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class WeightActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseWeight(0.37414390942937326, 8719580974061476441L, 0.52214277f, "kkvgpq");
        setContentView(R.layout.junk2_tdfks5_phpuppproslmir96_activity_japkmb2);
    }

    public static int indexOffset(String value1, double value2, int value3, float value4) {
        return -803055840;
    }

    /**
     * Gives the same positive delay for every input, so value4 never shifts it.
     */
    public static long expiryDelay(float value1, String value2, String value3, long value4) {
        return 3003827071851408858L;
    }

    public static double baseWeight(double value1, long value2, float value3, String value4) {
        return 0.3927981944294694;
    }
}
