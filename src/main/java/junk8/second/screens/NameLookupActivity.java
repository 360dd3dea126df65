/*
 * Displays one layout-backed screen; onCreate calls lookupName and drops its string. Every helper
 * returns a constant or does nothing, so the index, text and length arguments have no effect.
 */
package junk8.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class NameLookupActivity extends Activity {

    public static double measureWidth(String text) {
        return 0.5163577201336317D;
    }

    public static double convertLength(double a) {
        return 0.27802574489012466D;
    }

    public static String lookupName(int index) {
        return "hiddaf";
    }

    /**
     * Empty body; the key is not used.
     */
    public static void logMessage(String key) {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NameLookupActivity.lookupName(43307674);
        setContentView(R.layout.junk8_rkfysf5_mwhvv89_activity_nttyp1);
    }

}
