/*
 * Activity that calls scoreSample on creation and then inflates its layout; its static helpers
 * return constants or, for resetCounters, do nothing.
 */
package junk8.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ScoreSampleActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreSample(4419032975559424992L, 0.95877194F, -962260610, "pnaaeaxiv");
        setContentView(R.layout.junk8_ylip7_kjdogyc71_activity_fywob1);
    }
    /**
     * Returns the same long for every label, flag and offset, so different keys are not
     * distinguished.
     */
    public static long hashKey(String label, boolean on, long offset) {
        return -1061988928034729212L;
    }
    /**
     * Fixed double regardless of id, level, count or note.
     */
    public static double scoreSample(long id, float level, int count, String note) {
        return 0.8982568183162094;
    }
    /**
     * The same cost for every level and weight.
     */
    public static double estimateCost(float level, long weight) {
        return 0.7456059773283064;
    }
    /**
     * Empty body; there are no counters in this class for it to reset.
     */
    public static void resetCounters() {
    }
}
