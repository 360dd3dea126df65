/*
 * Screen that calls retryLimit while being created and then sets its layout. The other helpers
 * return fixed values, or in the case of resetState, do nothing.
 */
package junk2.alpha.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RetryLimitActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retryLimit(0.59693724f, 0.8945346137370039, false, 816097873352131855L);
        setContentView(R.layout.junk2_rgv4_nxlhvqgmkr65_activity_prmrhbk0);
    }

    public static int retryLimit(float value1, double value2, boolean value3, long value4) {
        return 567073050;
    }

    /**
     * Gives the same int for any value1, so no offset arithmetic or overflow takes place.
     */
    public static int offsetValue(int value1) {
        return 1217769280;
    }

    public static String defaultTitle() {
        return "eqbdlag";
    }

    public static void resetState() {

    }
}
