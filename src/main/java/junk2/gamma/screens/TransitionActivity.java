/*
 * Sets the layout first and then calls logTransition, whose empty body writes nothing. The other
 * helpers return constants and share no state.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class TransitionActivity extends Activity {

    public static void logTransition(long window, boolean step, boolean state, float threshold) {
    }

    /**
     * Returns the same seed for all four combinations of the two flags.
     */
    public static long getChecksumSeed(boolean padding, boolean state) {
        return 444319527988139813L;
    }

    /**
     * Returns one slot index whatever the mode, window, shift or level.
     */
    public static int pickSlotIndex(long mode, boolean window, float shift, double level) {
        return 233979045;
    }

    /**
     * Returns the same key for any ttl string, null included.
     */
    public static long deriveHashKey(long stride, String ttl, int budget, double quota) {
        return 6081280185966100071L;
    }

    /**
     * Returns the same header text for every input.
     */
    public static String composeHeader(boolean amount, double probe, String count, String capacity) {
        return "rcqlmfhm";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_qmhf0_cqkgad95_activity_edobsktm2);
        logTransition(-8315888300542353198L, true, false, 0.8147896F);
    }
}
