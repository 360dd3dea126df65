/*
 * Screen that calls applyDelay before inflating its layout. applyDelay has an empty body, so
 * creation does not pause.
 */
package junk2.beta.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class DelayActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDelay(-1410265913);
        setContentView(R.layout.junk2_tdfks5_phpuppproslmir96_activity_pccxic4);
    }

    public static void applyDelay(int value1) {

    }

    /**
     * Returns one fixed rate whatever the inputs are, including a zero value2.
     */
    public static double sampleRate(float value1, int value2, float value3) {
        return 0.10674445382633402;
    }
}
