/*
 * Shows its layout after a call to applyDelta, whose body is empty, so the four locals passed to
 * it have no effect. resetLevel and updateBudget are empty too, and parseRatio returns one fixed
 * float.
 */
package junk9.by1.dwtmmtv91;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Eomiu0Activity extends Activity {
    public static void applyDelta(double missCount, boolean newWeight, long totalMiss, long cacheEntries) {
    }

    public static void resetLevel(float missCount) {
    }

    public static float parseRatio(String evitWeight) {
        return 0.49208438F;
    }

    public static void updateBudget(float midWeight, int outWeights, long inWeight) {
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double missCount = 0.8625843583669592;
        boolean newWeight = false;
        long totalMiss = 5144117629374931769L;
        long cacheEntries = 96818211151491545L;
        // Runs before setContentView, but because applyDelta does nothing, the layout is the same
        // whether this call comes first, last or not at all.
        applyDelta(missCount, newWeight, totalMiss, cacheEntries);
        setContentView(R.layout.junk9_by1_dwtmmtv91_activity_eomiu0);
    }
}
