/*
 * Loads a single layout when created, after calling readBaseline and ignoring the long it returns.
 * The other helpers also return fixed values that do not depend on their arguments; for example,
 * mixStamps yields the same long for any pair of stamps and countSteps yields the same int for any
 * start and end.
 */
package junk4.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ReadBaselineActivity extends Activity {

    public static long readOffset(int index) {
        return 385472602884783820L;
    }

    public static int countSteps(double start, double end) {
        return -1645326351;
    }

    public static float sampleRate(long stamp, String name, String unit) {
        return 0.3036877f;
    }

    public static long mixStamps(long first, long second) {
        return -1432551635579569336L;
    }

    public static long readBaseline() {
        return -8344867297646876514L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readBaseline();
        setContentView(R.layout.junk4_jupan6_dumlcpwyv23_activity_fvleclqg3);
    }
}
