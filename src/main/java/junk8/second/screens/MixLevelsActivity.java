/*
 * Activity that calls mixLevels with fixed levels and strings on creation, then inflates its
 * layout; all three static helpers return constants independent of their inputs.
 */
package junk8.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class MixLevelsActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixLevels(0.46982753F, 0.6621066F, "pkcogwd", "ibmnqwamgu");
        setContentView(R.layout.junk8_ylip7_kjdogyc71_activity_tolqd4);
    }
    /**
     * Returns the same negative long for every value, so the result is not a conversion of the
     * argument.
     */
    public static long toMillis(int value) {
        return -3910876846990134828L;
    }
    /**
     * The same float for any level, delta, tag or note.
     */
    public static float mixLevels(float level, float delta, String tag, String note) {
        return 0.17425108F;
    }
    /**
     * Returns a fixed double without reading offset, factor or step.
     */
    public static double sumWeights(long offset, float factor, int step) {
        return 0.2590192890323789;
    }
}
