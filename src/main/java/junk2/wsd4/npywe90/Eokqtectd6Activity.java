/*
 * Activity whose onCreate calls readCount, drops the fixed int it returns, and inflates its
 * layout. Each static helper returns a constant without reading any input or state.
 */
package junk2.wsd4.npywe90;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Eokqtectd6Activity extends Activity {
    public static String buildLabel(boolean baseline) {
        return "solm";
    }
    public static int readCount() {
        return -287441631;
    }
    public static boolean isEnabled() {
        return false;
    }
    public static double computeRatio() {
        return 0.6084782699013048;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The count is not stored, so moving this call does not affect what the layout shows.
        readCount();
setContentView(R.layout.junk2_wsd4_npywe90_activity_eokqtectd6);
    }
}
