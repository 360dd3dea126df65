/*
 * Displays one layout after calling syncClocks, which does nothing with its two timestamps. The
 * other helpers take parameters but return fixed values: matchesFilter is true for any input.
 */
package junk5.wun5.tgfbqysyyvne10;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pbcnccgo1Activity extends Activity {

    public static double estimateWeight(boolean heavy, String material) {
        return 0.32447735850797943;
    }

    public static float adjustGain(double level, String priority) {
        return 0.95681334f;
    }

    public static boolean matchesFilter(int id, boolean strict, double threshold, int offset) {
        return true;
    }

    public static double sampleNoise() {
        return 0.003949805747017643;
    }

    public static void syncClocks(long local, long remote) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because Android throws if an Activity's onCreate skips
        // it.
        super.onCreate(savedInstanceState);
        syncClocks(-7829799910494575056L, 5792690291404352069L);
        setContentView(R.layout.junk5_wun5_tgfbqysyyvne10_activity_pbcnccgo1);
    }
}
