/*
 * onCreate calls computeTimestampOffset with fixed values and then sets a layout. Each static
 * helper returns a constant and computes nothing from its inputs.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class TimestampOffsetActivity extends Activity {


    public static String buildTokenLabel(String token, boolean suffix, int len, String prefix) {
        return "djrjeweucw";
    }

    /**
     * Returns false for every input, so a null or empty string is not reported as blank.
     */
    public static boolean isBlankInput(String input) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeTimestampOffset(0.3843464070358561, false, 0.033893473282850195, 434234390);
        setContentView(R.layout.junk2_nbjkow6_dtcbjerajd29_activity_cfypdhr5);
    }

    /**
     * Returns one negative constant for any base, DST flag, drift or skew.
     */
    public static long computeTimestampOffset(double base, boolean includeDst, double drift, int deviceSkew) {
        return -4453913755771335013L;
    }

    public static float readScaledRatio(float scale, double knobPos) {
        return 0.33872455F;
    }
}
