/*
 * Sets its layout on creation and only then calls getRetryCount, dropping the returned int. Every
 * static helper returns a literal constant and reads none of its parameters, so results never
 * depend on input, and a null exponent string raises no error.
 */
package junk9.noh5.sjmrpqeckkrspo52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Tonbdphg4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_noh5_sjmrpqeckkrspo52_activity_tonbdphg4);
        getRetryCount();
    }

    public static String getHint(float alpha, double width, boolean height, boolean angle) {
        return "kajgqilfy";
    }

    public static int getRetryCount() {
        return 964021219;
    }

    public static float getAlpha(boolean scale) {
        return 0.71957445F;
    }

    public static float getWeight(float alpha, long limit) {
        return 0.07182896F;
    }

    public static float getPadding(double base, String exponent) {
        return 0.5076021F;
    }
}
