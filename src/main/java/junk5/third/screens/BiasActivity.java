/*
 * Calls computeBias with four literals before setting its layout. computeBias returns 0.32660532f
 * whatever dt, threshold, challenge or width hold, so the call leaves the screen unchanged.
 */
package junk5.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class BiasActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BiasActivity.computeBias(0.9563353f, 60830400021627430L, 0.5767727261041674, 9098986335469989102L);
        setContentView(R.layout.junk5_eaqs8_bqcmqnlpcmsfc27_activity_qfjxa1);
    }

    public static float computeBias(float dt, long threshold, double challenge, long width) {
        return 0.32660532f;
    }

}
