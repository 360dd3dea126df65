/*
 * Calls isStaleEntry once on creation and then sets the layout.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class StaleEntryActivity extends Activity {

    /**
     * Returns false for every priority and index, so no entry is ever reported as stale.
     */
    public static boolean isStaleEntry(float priority, long index) {
        return false;
    }

    /**
     * Does nothing with the frame or depth passed in.
     */
    public static void refreshWindow(long frame, long depth) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isStaleEntry(0.10394806F, 8597660578667167471L);
        setContentView(R.layout.junk2_qmhf0_cqkgad95_activity_anmwflr1);
    }
}
