/*
 * Calls applyBorder, whose body is empty, then sets a fixed layout, so the border arguments affect
 * nothing on screen.
 */
package junk3.ui.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class BorderActivity extends Activity {
    public static void applyBorder(boolean visible, float width, int color) {

    }

    /**
     * Returns one string literal for both flag values and for any ratio.
     */
    public static String formatHint(boolean flag, float ratio) {
        String result = "ubhpfdmqxe";
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyBorder(true, 0.6099307f, -1139362623);
        setContentView(R.layout.junk3_ft3_brpbscvi111_activity_vonvwsyum2);
    }
}
