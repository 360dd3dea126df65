/*
 * Displays a fixed layout as an Android screen. onCreate inflates it first and then calls
 * floorLevel. The static helpers keep no state and return constants, and resetGauge does nothing.
 */
package junk4.gakl8.rewmoy73;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Voiyklwk2Activity extends Activity {
    public static void resetGauge() {
    }

    public static float floorLevel() {
        float across = 0.4195344F;
        return across;
    }

    public static float peakLevel() {
        float pointCount = 0.0072901845F;
        return pointCount;
    }

    /**
     * Returns one double for any flag and type.
     */
    public static double spanOf(boolean altText, int type) {
        double cords = 0.7802534899486051;
        return cords;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_gakl8_rewmoy73_activity_voiyklwk2);
        floorLevel();
    }

}
