/*
 * Displays a fixed layout, then calls applySettings, whose empty body leaves all state unchanged.
 * The remaining helpers return literal constants and are not called here.
 */
package junk1.hs5.psqsxrknsgkxsh20;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mxwsj2Activity extends Activity {
    public static void applySettings(boolean flag, long first, String text, long second) {
    }

    /**
     * Returns one key for any pair of strings, so different inputs never give different keys.
     */
    public static long computeKey(String first, String second) {
        return -9037586269809040014L;
    }

    public static int computeIndex(long id, double factor, int count) {
        return 825634576;
    }

    public static int defaultIndex() {
        return -1763763898;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_hs5_psqsxrknsgkxsh20_activity_mxwsj2);
        applySettings(true, 5032440065987123577L, "genjrkd", -8873793908748533936L);
    }
}
