/*
 * Displays one layout-backed screen; onCreate calls none of the five static helpers. Each returns
 * a fixed value, so pickPriority and toCount ignore their seed, amount, name and flag.
 */
package junk8.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class PriorityActivity extends Activity {

    public static double sampleRate(int last, long seed) {
        return 0.7016466140344343D;
    }

    public static int pickPriority(long seed, float amount, String name) {
        return -1943127394;
    }

    /**
     * Same float for any name, including null, since the parameter is never read.
     */
    public static float parseWeight(String name) {
        return 0.43960232F;
    }

    public static int toCount(boolean flag) {
        return 816942241;
    }

    public static long getOffset() {
        return 55106843350725711L;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_tegb9_yewemqrbvkgkk28_activity_ubtmsdg4);
    }

}
