/*
 * Sets one fixed layout on creation after calling estimateBlendWeight, which returns the same
 * float for any seed, rate and value.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class BlendWeightActivity extends Activity {

    public static float estimateBlendWeight(double seed, double rate, double value) {
        return 0.8719552F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned weight is not stored, so the layout is not affected by it.
        estimateBlendWeight(0.31195589176944594, 0.0036977168812161176, 0.3397374680357599);
        setContentView(R.layout.junk2_pvuy8_vyvaojj67_activity_ryfup3);
    }
}
