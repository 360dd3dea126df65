/*
 * Shows a fixed layout on creation after calling configureTheme with literal settings.
 */
package junk6.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ThemeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureTheme(false, false, "njkxqyybmd", -790685208);
        setContentView(R.layout.junk6_vdlb1_lesfo57_activity_psorph2);

    }

    /**
     * The body is empty, so the flags, name and color are neither stored nor applied to this
     * activity's theme.
     */
    public static void configureTheme(boolean dark, boolean animated, String name, int color) {
    }

    /**
     * Returns one constant for any inputs.
     */
    public static int computeCount(double ratio, long total, float scale) {
        return 1449326489;
    }

}
