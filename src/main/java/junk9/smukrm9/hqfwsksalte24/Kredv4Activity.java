/*
 * Sets its layout and then calls reset, which has an empty body and so changes nothing. isReady
 * always returns true and ignores all four of its parameters.
 */
package junk9.smukrm9.hqfwsksalte24;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kredv4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_smukrm9_hqfwsksalte24_activity_kredv4);
        reset();
    }

    public static void reset() {
    }

    public static boolean isReady(int c, String m, float level, long depth) {
        return true;
    }
}
