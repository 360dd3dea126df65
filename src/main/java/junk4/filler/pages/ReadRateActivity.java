/*
 * Shows one layout on creation after calling readRate and discarding its constant. Three helpers
 * return fixed numbers regardless of input. applyOffsets and updateLevel have empty bodies and
 * change no state.
 */
package junk4.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ReadRateActivity extends Activity {

    public static double computeWeight(double ratio, float scale, String label) {
        return 0.15403100601697994;
    }

    public static void applyOffsets(float base, boolean flag, float delta, boolean enabled) {
    }

    public static double readRate() {
        return 0.8802001577384815;
    }

    public static void updateLevel(boolean flag, double ratio, int index) {
    }

    public static float readScore() {
        return 0.64195824f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readRate();
        setContentView(R.layout.junk4_jupan6_dumlcpwyv23_activity_cekran5);
    }
}
