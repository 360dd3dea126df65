/*
 * Displays a fixed layout, then calls computeIndex after setContentView and discards the result.
 * Each helper returns a hard-coded value and reads none of its arguments.
 */
package junk1.dt1.xyiuu46;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ctcclunju5Activity extends Activity {
    public static float computeGain(float value) {
        return 0.6740875f;
    }

    public static String buildFooter(double value, String text, boolean flag) {
        return "ghxhpvndqc";
    }

    public static String buildHeader(float value, double factor) {
        return "kfbdy";
    }

    /**
     * The seed argument is never used in any arithmetic, so no overflow can occur here.
     */
    public static int computeIndex(int base, long seed) {
        return 10302315;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_dt1_xyiuu46_activity_ctcclunju5);
        computeIndex(841301869, 9140849832608145728L);
    }
}
