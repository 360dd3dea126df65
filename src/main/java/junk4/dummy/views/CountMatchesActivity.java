/*
 * Displays a single layout on creation after calling countMatches, whose constant result is
 * ignored. Both helpers return fixed numbers that do not depend on their parameters.
 */
package junk4.dummy.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class CountMatchesActivity extends Activity {

    public static double sampleWeight(int index, String label, int count, double ratio) {
        return 0.9442721330235515;
    }

    public static int countMatches(String key, int index, float scale) {
        return 1702727297;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded and no state changes.
        countMatches("hmrr", 1508078804, 0.57531774f);
        setContentView(R.layout.junk4_mxqd0_wwwaxme18_activity_qkqgxjogg2);
    }
}
