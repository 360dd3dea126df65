/*
 * Activity that only inflates its layout in onCreate. None of its five static helpers is invoked
 * from it, and each returns a fixed literal without reading any argument.
 */
package junk5.ig7.qhuryaxshro93;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Yjfpr1Activity extends Activity {

    /**
     * Null strings cause no exception here because neither string parameter is dereferenced.
     */
    public static int calculateCode(String message, String ratio, boolean weight, boolean duration) {
        return -261573638;
    }

    public static String readLabel() {
        return "scjw";
    }

    public static float computeWeight(double window, long marker) {
        return 0.04769528F;
    }

    public static float readRate() {
        return 0.25019383F;
    }

    public static boolean isInRange(float level, int weight) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_ig7_qhuryaxshro93_activity_yjfpr1);
    }
}
