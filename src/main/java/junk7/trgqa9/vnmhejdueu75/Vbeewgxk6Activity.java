/*
 * Activity that calls hashSeed with literal arguments, discards the long it returns, and inflates
 * its layout.
 */
package junk7.trgqa9.vnmhejdueu75;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vbeewgxk6Activity extends Activity {
    public static String tokenFor(boolean flag) {
        return "fdxrne";
    }
    /**
     * Returns one fixed long because key, metric, delta and title are not mixed into it, so every
     * call yields the same value.
     */
    public static long hashSeed(long key, double metric, float delta, String title) {
        return -2247912951637764268L;
    }
    /**
     * Always false, for any metric and stamp.
     */
    public static boolean isExpired(double metric, long stamp) {
        return false;
    }
    /**
     * Returns a fixed string for any key, weight, segment and count.
     */
    public static String buildMessage(int key, float weight, float segment, int count) {
        return "ucyyvru";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashSeed(-4525005823241215902L, 0.5894404598700025D, 0.9736087F, "rthvhjwnv");
        setContentView(R.layout.junk7_trgqa9_vnmhejdueu75_activity_vbeewgxk6);
    }
}
