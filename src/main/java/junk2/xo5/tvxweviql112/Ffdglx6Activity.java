/*
 * Activity whose onCreate runs adjustLevel and then sets its layout. adjustLevel, computeOffset
 * and parseCount return fixed numbers and read none of their parameters.
 */
package junk2.xo5.tvxweviql112;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ffdglx6Activity extends Activity {
    public static float computeOffset(boolean mask, float cost, int depth, String context) {
        return 0.15250212f;
    }
    public static float adjustLevel(boolean payload, String context, float ctx) {
        return 0.66390944f;
    }
    /**
     * Nothing is parsed, so a null or non-numeric string still yields the same int.
     */
    public static int parseCount(String bytes) {
        return 262785686;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustLevel(true, "ylh", 0.67549026f);
setContentView(R.layout.junk2_xo5_tvxweviql112_activity_ffdglx6);
    }
}
