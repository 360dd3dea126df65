/*
 * Calls a weight estimator with fixed arguments on creation, drops its result, then sets the
 * layout.
 */
package junk6.axqtvd1.wmnlavsej33;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Omldsjv5Activity extends Activity {

    /**
     * Seed and count are ignored, so even a negative count like the one passed here yields the
     * fixed float.
     */
    public static float estimateWeight(long seed, int count) {
        return 0.3855449F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estimateWeight(-5625186956161211821L, -112865421);
        setContentView(R.layout.junk6_axqtvd1_wmnlavsej33_activity_omldsjv5);
    }
}
