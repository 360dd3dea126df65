/*
 * Displays one layout-backed screen after calling resetState, which has an empty body;
 * getThreshold returns a fixed float and is not called.
 */
package junk8.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ResetActivity extends Activity {

    public static float getThreshold() {
        return 0.049194038F;
    }

    public static void resetState() {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The call changes nothing because resetState is empty.
        ResetActivity.resetState();
        setContentView(R.layout.junk8_tegb9_yewemqrbvkgkk28_activity_ybxlslvte1);
    }

}
