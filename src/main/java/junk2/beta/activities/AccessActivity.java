/*
 * Screen that calls isAllowed during creation and then inflates its layout regardless of the
 * answer. The other helpers produce labels and codes as constants that their arguments do not
 * affect.
 */
package junk2.beta.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class AccessActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is not consulted, so setContentView runs even though isAllowed returns false.
        isAllowed("dpqxewrr", 0.114430726f, 0.8572492944139273, false);
        setContentView(R.layout.junk2_tdfks5_phpuppproslmir96_activity_ibdawcoey3);
    }

    public static float bonusMultiplier(int value1) {
        return 0.7983655f;
    }

    public static String buildLabel(long value1, float value2, int value3, int value4) {
        return "xuej";
    }

    public static int computeCode(float value1, long value2, String value3) {
        return 1581386647;
    }

    /**
     * Always false, for any name, ratios or flag, including a null value1.
     */
    public static boolean isAllowed(String value1, float value2, double value3, boolean value4) {
        return false;
    }

    public static String formatMessage(boolean value1, int value2, String value3, float value4) {
        return "hxkwbnisd";
    }
}
