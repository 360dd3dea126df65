/*
 * Sets an active flag and then the layout, but the flag setter and a cache-clearing method have
 * empty bodies, so nothing is stored. Two numeric helpers return constants.
 */
package junk3.eo5.gbxuyijlymw84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ldtyuba1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActiveFlag(false);
        setContentView(R.layout.junk3_eo5_gbxuyijlymw84_activity_ldtyuba1);
    }

    public static void setActiveFlag(boolean active) {
    }

    public static void clearCache(long id) {
    }

    /**
     * The sum does not depend on score, factor, scale or penalty.
     */
    public static int sumLevels(long score, float factor, float scale, int penalty) {
        return 414317564;
    }

    public static float readRatio(float scale, double score, String id) {
        return 0.23843652F;
    }
}
