/*
 * Runs applyRuleSet with fixed arguments before inflating the layout. The other two helpers return
 * constants for any input.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RuleSetActivity extends Activity {

    /**
     * The body is empty, so no rule is applied and the arguments leave no trace.
     */
    public static void applyRuleSet(boolean bufferSize, double skew, String delta, double flag) {
    }

    /**
     * Returns the same long for any depth and for either timeout flag.
     */
    public static long durationForFlag(float depth, boolean timeout) {
        return 595244625892250379L;
    }

    public static int countForToggle(boolean world, float weight) {
        return 1669368226;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyRuleSet(false, 0.17630559584596373, "taafpfy", 0.2071407114021131);
        setContentView(R.layout.junk2_pvuy8_vyvaojj67_activity_simxdj2);
    }
}
