/*
 * Shows one screen after calling calculateOffset with fixed arguments. calculateOffset and
 * matchSignature return constants that ignore their inputs, and applyOptions has an empty body.
 */
package junk7.mm8.khcwtcehgpfhpn53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mghdo3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned offset is discarded, so the arguments passed here do not affect which
        // layout is shown.
        calculateOffset(1265633564, 218969413586748612L, -1285024769);
        setContentView(R.layout.junk7_mm8_khcwtcehgpfhpn53_activity_mghdo3);
    }

    public static boolean matchSignature(String name, float weight, String id, float factor) {
        return false;
    }

    public static int calculateOffset(int mode, long size, int min) {
        return -1749610134;
    }

    /**
     * Empty body, so calling it with any flags or offset has no effect.
     */
    public static void applyOptions(boolean prev, boolean state, int offset) {
    }
}
