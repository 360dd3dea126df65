/*
 * Builds a key from a seed, a ratio and a tag at creation, then inflates its layout; buildKey and
 * the three reader helpers each return a literal, with no shared fields between them.
 */
package junk5.almt4.rqdgovbtjxdl80;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Oelgcuwqo5Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        buildKey(-2139953760419035732L, 0.10651609631300185, "nhunpv");
        setContentView(R.layout.junk5_almt4_rqdgovbtjxdl80_activity_oelgcuwqo5);
    }

    public static double readFactor() {
        return 0.4540658407835493;
    }

    public static double readOffset() {
        return 0.03378258556777736;
    }

    /**
     * Seed, value and tag do not influence the result, so two different tags yield the same key.
     */
    public static long buildKey(long seed, double value, String tag) {
        return 2513364836484679874L;
    }

    public static int getPriority() {
        return -1904902385;
    }
}
