/*
 * Screen that runs one static helper during creation and then sets its layout. Each helper returns
 * a fixed constant whatever arguments it receives, and the helpers share no state.
 */
package junk2.alpha.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class CountTotalActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView. countTotal touches no views, so swapping the two calls would
        // not change behavior.
        countTotal("rbnnetbycb", 0.2981300208244456, -217112803299876296L);
        setContentView(R.layout.junk2_rgv4_nxlhvqgmkr65_activity_dfvxfydh4);
    }

    /**
     * Returns the same key for every argument, including a null value3.
     */
    public static long computeLongKey(float value1, boolean value2, String value3) {
        return -6441176641923886365L;
    }

    public static double scaleRatio(boolean value1, long value2) {
        return 0.6464914583088828;
    }

    public static long countTotal(String value1, double value2, long value3) {
        return -8034799703569003253L;
    }

    public static double averageRate(long value1, double value2, double value3) {
        return 0.22887692494752254;
    }

    public static float weightFactor(float value1, String value2, boolean value3) {
        return 0.6784473f;
    }
}
