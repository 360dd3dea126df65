/*
 * Sets the layout and then calls getDefaultScale. The four static helpers return fixed values
 * without reading any state.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class DefaultScaleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_qmhf0_cqkgad95_activity_yjjuc0);
        getDefaultScale();
    }

    public static double computeSkewRatio(String tail, long sample, long spread) {
        return 0.5297131427159152;
    }

    /**
     * Returns true for any index, negative or positive, odd or even.
     */
    public static boolean isEvenStep(int index) {
        return true;
    }

    public static float getDefaultScale() {
        return 0.26239824F;
    }

    /**
     * Returns the same large positive limit on every call.
     */
    public static int getRetryLimit() {
        return 1025508550;
    }
}
