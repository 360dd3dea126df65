/*
 * Shows a fixed layout on creation; the static helpers return fixed constants or do nothing,
 * whatever arguments they get.
 */
package junk6.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class BoundsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned constant is discarded, so this call has no effect on the screen.
        readScale();
        setContentView(R.layout.junk6_vdlb1_lesfo57_activity_oemrxt1);

    }

    public static double readScale() {
        return 0.05253912705659802;
    }

    public static double computeWeight(long value) {
        return 0.06959102560935804;
    }

    public static void applyBounds(int left, double width, int top, double height) {
    }

}
