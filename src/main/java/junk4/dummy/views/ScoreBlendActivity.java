/*
 * Displays a fixed layout after calling scoreBlend, which returns a constant regardless of its
 * index, scale and flag. logTick has an empty body.
 */
package junk4.dummy.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ScoreBlendActivity extends Activity {

    public static void logTick(long stamp, boolean flag) {
    }

    public static float scoreBlend(int index, float scale, boolean flag) {
        return 0.07049841f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constant result is discarded.
        scoreBlend(-1236646457, 0.75608563f, true);
        setContentView(R.layout.junk4_mxqd0_wwwaxme18_activity_nroxsrkm3);
    }
}
