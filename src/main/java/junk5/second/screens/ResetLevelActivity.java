/*
 * Calls resetLevel before inflating its layout. resetLevel does nothing, and the other helpers
 * return fixed values without touching any field.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ResetLevelActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResetLevelActivity.resetLevel(1093907797, 0.17683697f);
        setContentView(R.layout.junk5_dysrj3_dmkefxnem113_activity_cgdnnivc7);
    }

    public static double getFactor() {
        return 0.014698138878015743;
    }

    /**
     * The body is empty, so no level is stored or cleared for any value or bias.
     */
    public static void resetLevel(int value, float bias) {
    }

    public static String getTitleText() {
        return "ulojc";
    }

    /**
     * Returns true for every level, including zero and negative ones.
     */
    public static boolean isReady(int level) {
        return true;
    }

}
