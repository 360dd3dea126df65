/*
 * Displays one layout after calling mergeCounts with fixed arguments. The helpers ignore their
 * inputs, and logEvent does nothing.
 */
package junk6.aglwdj8.ropee99;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Airujjdks1Activity extends Activity {

    public static int mergeCounts(int a, long id, String src, String dst) {
        // Folds to 648859751 at compile time, well within int range, whatever the arguments.
        return 864329551 - 215469800;
    }

    public static long pollDelay(int seed) {
        return -6094108592350897621L;
    }

    public static void logEvent(long ts) {

    }

    public static double sampleTemperature() {
        return 0.06982728984802866;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mergeCounts(-1541176502, 5137829282382965587L, "swxoqh", "signdhoy");
        setContentView(R.layout.junk6_aglwdj8_ropee99_activity_airujjdks1);
    }
}
