/*
 * Shows its layout after one call to checkReady whose result is ignored; the other static helpers
 * return fixed constants, and nothing here calls them.
 */
package junk0.acvjq7.kiopxxkingmx42;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Aakfcj0Activity extends Activity {
    private static final long TIMESTAMP_SEED = 8295861051998919113L;
    private static final String LABEL = "duqdvvjsf";
    private static final long MOD_TIMESTAMP = 3364985353502482908L;
    private static final double RATIO = 0.34814643617522567d;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // checkReady always returns true and its value is discarded, so it never affects whether
        // the layout is set.
        checkReady(RATIO, true, MOD_TIMESTAMP);
        setContentView(R.layout.junk0_acvjq7_kiopxxkingmx42_activity_aakfcj0);
    }

    public static boolean checkReady(double ratio, boolean flag, long s) {
        return true;
    }

    /**
     * Returns false for every timestamp.
     */
    public static boolean isExpired(long timestamp) {
        return false;
    }

    public static String getLabel() {
        return LABEL;
    }

    public static long getTimestampSeed() {
        return TIMESTAMP_SEED;
    }

    public static int computeCode(String s) {
        return 254057604;
    }

}
