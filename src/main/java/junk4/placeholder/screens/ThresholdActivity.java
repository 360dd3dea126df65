/*
 * Displays a layout after calling checkThreshold, which returns false for every value, limit and
 * flag. The result is discarded before setContentView runs.
 */
package junk4.placeholder.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ThresholdActivity extends Activity {

    public static boolean checkThreshold(int value, double limit, boolean flag) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkThreshold(-621281107, 0.3521519613767703, false);
        setContentView(R.layout.junk4_jbsxsf9_pjnsu54_activity_uoadq0);
    }
}
