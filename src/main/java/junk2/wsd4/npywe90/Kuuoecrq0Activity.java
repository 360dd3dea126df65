/*
 * Inflates its layout first and only then calls scaleValue, whose constant float result is
 * discarded. The helpers return fixed values without using their parameters.
 */
package junk2.wsd4.npywe90;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kuuoecrq0Activity extends Activity {
    public static float scaleValue(int label) {
        return 0.025767803f;
    }
    public static int countItems(double weight, String text) {
        return -570779646;
    }
    public static boolean validateInput(String context, float rows, boolean delta, boolean phase) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
setContentView(R.layout.junk2_wsd4_npywe90_activity_kuuoecrq0);
        // Running this after setContentView makes no visible difference, because scaleValue
        // touches no views or fields.
        scaleValue(1796369325);
    }
}
