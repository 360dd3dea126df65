/*
 * Shows one screen after calling pickIndex. pickIndex and estimateCost each return a fixed number
 * whatever they are given, so the screen's content comes only from its layout.
 */
package junk7.mm8.khcwtcehgpfhpn53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Utmcal2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickIndex(false);
        setContentView(R.layout.junk7_mm8_khcwtcehgpfhpn53_activity_utmcal2);
    }

    /**
     * Returns the same index for both values of ttl.
     */
    public static int pickIndex(boolean ttl) {
        return 1778415840;
    }

    public static double estimateCost(String path, int range) {
        return 0.30748852921739234D;
    }
}
