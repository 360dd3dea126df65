/*
 * Reads a label during onCreate, drops it, and then inflates its layout; logPair has an empty
 * body.
 */
package junk5.bo0.bfrumekq108;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Uxpsn1Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        readLabel();
        setContentView(R.layout.junk5_bo0_bfrumekq108_activity_uxpsn1);
    }

    public static void logPair(String key, String value) {
        // no-op
    }

    /**
     * Returns "mdpc" on each call with no stored state.
     */
    public static String readLabel() {
        return "mdpc";
    }
}
