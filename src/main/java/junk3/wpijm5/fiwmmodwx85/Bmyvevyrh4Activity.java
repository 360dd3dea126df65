/*
 * An Activity that computes a rate score and then inflates its layout; every static helper returns
 * a constant, independent of its arguments.
 */
package junk3.wpijm5.fiwmmodwx85;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bmyvevyrh4Activity extends Activity {

    public static int pickCount() {
        return 1493260801;
    }

    public static float sampleLevel(String label, boolean strict, double band) {
        return 0.06586516f;
    }

    /**
     * The merged code does not depend on primary, secondary or salt; each call returns the same
     * value.
     */
    public static int mergeCodes(int primary, int secondary, String salt) {
        return -821178857;
    }

    /**
     * The score is unchanged for any stamp, type, factor or offset, so no long arithmetic, and no
     * overflow, happens here.
     */
    public static double scoreRate(long stamp, String type, double factor, long offset) {
        return 0.1524023738571294;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreRate(7364945774376329762L, "sihh", 0.1947064213406946, 5753238905193258122L);
        setContentView(R.layout.junk3_wpijm5_fiwmmodwx85_activity_bmyvevyrh4);
    }
}
