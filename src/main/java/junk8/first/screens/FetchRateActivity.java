/*
 * Activity that calls fetchRate once on creation and then inflates its layout; fetchRate is a
 * static method returning a fixed double.
 */
package junk8.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class FetchRateActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchRate();
        setContentView(R.layout.junk8_utlfqi4_csyqxcdmopn110_activity_hmpnhka8);
    }
    /**
     * No inputs and no state, so every call yields the same value.
     */
    public static double fetchRate() {
        return 0.5972041760103245;
    }
}
