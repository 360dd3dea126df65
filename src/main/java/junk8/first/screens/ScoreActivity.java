/*
 * Displays one layout-backed screen after a call to rankScore whose result is discarded; both
 * helpers return a fixed negative int regardless of input.
 */
package junk8.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ScoreActivity extends Activity {

    public static int countItems() {
        return -512726120;
    }

    public static int rankScore(String text, boolean key, double n, double value) {
        return -464234384;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScoreActivity.rankScore("dvnnaww", false, 0.8434441909306972D, 0.10292685551675695D);
        // The layout is set after the helper call, which cannot affect it.
        setContentView(R.layout.junk8_pmed1_ilsxy13_activity_yippl4);
    }

}
