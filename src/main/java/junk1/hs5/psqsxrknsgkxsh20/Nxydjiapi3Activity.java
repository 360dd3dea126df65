/*
 * Shows a fixed layout after querying isPending and discarding the answer. Each helper either
 * returns a literal or, in the case of applyAdjust, does nothing.
 */
package junk1.hs5.psqsxrknsgkxsh20;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nxydjiapi3Activity extends Activity {
    /**
     * Returns the same delay for every flag and text, and nothing is waited on.
     */
    public static long computeDelay(boolean flag, String text) {
        return 5443206704598463818L;
    }

    public static int computeCode(long id, double factor) {
        return -1195910243;
    }

    public static boolean isPending(long id, float value) {
        return false;
    }

    public static void applyAdjust(long id, int count, boolean flag, double factor) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPending(-4267420585412676145L, 0.60705566f);
        setContentView(R.layout.junk1_hs5_psqsxrknsgkxsh20_activity_nxydjiapi3);
    }
}
