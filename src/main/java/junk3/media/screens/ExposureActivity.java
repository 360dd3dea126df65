/*
 * Sets a fixed layout after calling isFocused, which returns false for every level, while
 * updateExposure has an empty body.
 */
package junk3.media.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ExposureActivity extends Activity {
    /**
     * Accepts any arguments and changes no state.
     */
    public static void updateExposure(float level, long stamp, float factor, boolean active) {

    }

    public static boolean isFocused(float level) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFocused(0.6587419f);
        setContentView(R.layout.junk3_ii9_pxduxlonhub64_activity_ieilmvcat4);
    }
}
