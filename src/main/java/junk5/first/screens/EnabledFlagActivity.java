/*
 * Shows a single layout when the screen is created. Both static helpers return fixed constants,
 * and onCreate calls isEnabled before inflating the view.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class EnabledFlagActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isEnabled returns false whatever is passed, so this call does not change the layout
        // chosen below.
        EnabledFlagActivity.isEnabled(false);
        setContentView(R.layout.junk5_cgltgh3_oobxpmqvfwxeh76_activity_gvbtcqfo2);
    }

    public static double computeRate(float zoom) {
        return 0.10386486985416055;
    }

    public static boolean isEnabled(boolean persist) {
        return false;
    }

}
