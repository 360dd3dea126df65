/*
 * Shows a fixed layout. Each helper returns a literal value, and isAllowed gives true for every
 * text and flag, so the check made in onCreate never blocks anything.
 */
package junk1.hs5.psqsxrknsgkxsh20;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Cbmaapp0Activity extends Activity {
    public static float computeAmount(int count, long id, double factor, String text) {
        return 0.43921483f;
    }

    public static float defaultRatio() {
        return 0.89046586f;
    }

    /**
     * Returns a fixed limit, and nothing is clamped against it here.
     */
    public static int defaultLimit() {
        return 508296172;
    }

    public static boolean isAllowed(String text, boolean flag) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAllowed("mlguai", true);
        setContentView(R.layout.junk1_hs5_psqsxrknsgkxsh20_activity_cbmaapp0);
    }
}
