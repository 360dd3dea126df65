/*
 * Shows a fixed layout on creation after passing literal values to applyConfig.
 */
package junk6.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ConfigActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyConfig(0.6326268653550534, false, 8802312860430929550L, -185490438);
        setContentView(R.layout.junk6_vdlb1_lesfo57_activity_nulcmkco4);

    }

    /**
     * The body is empty, so the scale, flag, id and flags passed in change no state.
     */
    public static void applyConfig(double scale, boolean enabled, long id, int flags) {
    }

}
