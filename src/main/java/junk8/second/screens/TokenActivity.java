/*
 * Displays one layout-backed screen after calling verifyToken and dropping its result. Each helper
 * returns a constant or does nothing, so verifyToken and isEnabled report true for any arguments
 * and buildToken never depends on its text or input.
 */
package junk8.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class TokenActivity extends Activity {

    public static double estimateRate(boolean key, String text) {
        return 0.40899982050738626D;
    }

    /**
     * Empty body; the input is not used.
     */
    public static void flushBuffer(long input) {
    }

    public static long buildToken(boolean key, String text, long input) {
        return 7962413230221944214L;
    }

    public static boolean isEnabled(boolean key) {
        return true;
    }

    public static boolean verifyToken(boolean key, String name) {
        return true;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TokenActivity.verifyToken(false, "tmgyxbidua");
        setContentView(R.layout.junk8_rkfysf5_mwhvv89_activity_rniolvl3);
    }

}
