/*
 * Inflates one fixed layout in onCreate, first calling computeOffset and discarding its result.
 * Each static helper returns a hardcoded value no matter what it is passed, and logMetric does
 * nothing.
 */
package junk3.fccsgd8.jqrgqkhjmfapo7;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LabelActivity extends Activity {
    /**
     * Neither prefix nor suffix is read, so the same literal is returned every time and a null
     * argument does not throw.
     */
    public static String buildLabel(String prefix, String suffix) {
        String result = "agclsyidj";
        return result;
    }

    public static float computeOffset(float amount, String left, String right) {
        float result = 0.7859275f;
        return result;
    }

    public static float scaleFactor(float factor) {
        return 0.9778001f;
    }

    public static int resolveCode(float weight, boolean flag, int base) {
        return 1814332843;
    }

    public static void logMetric(String name, double value, boolean enabled) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeOffset(0.600264f, "bhxof", "rsax");
        setContentView(R.layout.junk3_fccsgd8_jqrgqkhjmfapo7_activity_dohxi2);
    }
}
