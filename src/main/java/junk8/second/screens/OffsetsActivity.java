/*
 * Displays one layout-backed screen after calling applyOffsets, which has an empty body;
 * resolveCode returns a fixed int whatever its four arguments are.
 */
package junk8.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class OffsetsActivity extends Activity {

    public static void applyOffsets(float f, int number, boolean key, float scale) {
    }

    public static int resolveCode(boolean key, String text, long input, long name) {
        return -381433214;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No offsets are applied here because the called method does nothing.
        OffsetsActivity.applyOffsets(0.94335157F, -1809795390, false, 0.29221714F);
        setContentView(R.layout.junk8_rkfysf5_mwhvv89_activity_bpsgrlikq2);
    }

}
