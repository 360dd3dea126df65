/*
 * Screen that inflates its layout and then asks initialCount for a starting value. The helpers
 * return constants and trackUpdate records nothing, so no count persists across calls.
 */
package junk2.beta.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class CountActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_tdfks5_phpuppproslmir96_activity_vpqtghaji0);
        initialCount();
    }

    public static float defaultVolume() {
        return 0.71539736f;
    }

    public static String resolveName(boolean value1, int value2, int value3, String value4) {
        return "tvvos";
    }

    public static int fallbackIndex() {
        return 468208882;
    }

    /**
     * The body is empty, so the values passed here are neither stored nor checked.
     */
    public static void trackUpdate(float value1, String value2, long value3, float value4) {

    }

    public static int initialCount() {
        return 104703267;
    }
}
