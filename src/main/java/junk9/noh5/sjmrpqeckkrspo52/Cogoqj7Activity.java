/*
 * Creates a screen that sets a single layout after calling computeToken with literal arguments and
 * dropping its result. Every static helper here returns a fixed constant whatever it is passed, so
 * the helpers hold no state and can be called in any order.
 */
package junk9.noh5.sjmrpqeckkrspo52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Cogoqj7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeToken(0.0703273570882148, 0.5202429F, "fsg");
        setContentView(R.layout.junk9_noh5_sjmrpqeckkrspo52_activity_cogoqj7);
    }

    public static long mixSeed(long hash, long now) {
        return -4016771566677600419L;
    }

    public static String getLabel() {
        return "xidvybsgc";
    }

    public static double getScale(int r, int g) {
        return 0.35200475851419644;
    }

    public static int getCount(float min, int x) {
        return 1838487865;
    }

    public static long computeToken(double ratio, float min, String maxVal) {
        return 4149810590679034643L;
    }
}
