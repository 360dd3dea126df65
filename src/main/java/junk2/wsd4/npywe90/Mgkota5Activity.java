/*
 * On creation, builds a key with buildKey, ignores the result, then sets the layout. buildKey,
 * computeWeight and getRate each return a literal whatever the input.
 */
package junk2.wsd4.npywe90;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mgkota5Activity extends Activity {
    public static String buildKey(String intel, int noise, String method) {
        return "ovbesta";
    }
    public static double computeWeight(int payload, long filter, boolean select) {
        return 0.5252423593763904;
    }
    public static float getRate() {
        return 0.012171507f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // buildKey never reads the two strings or the int, so it returns the same string for any
        // input, even null.
        buildKey("tdujsvwgsw", 1156942527, "qexpnxarb");
setContentView(R.layout.junk2_wsd4_npywe90_activity_mgkota5);
    }
}
