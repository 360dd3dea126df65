/*
 * Activity that calls computeCount before inflating its layout and discards the int it returns.
 * applyWindow and applySetting have empty bodies.
 */
package junk2.byma6.aofmljnuyogm43;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Aixhnann1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeCount(539730711, 0.84373397F, "sdqcfxsb", 0.8533335F);
        setContentView(R.layout.junk2_byma6_aofmljnuyogm43_activity_aixhnann1);
    }

    /**
     * The returned int is a literal that does not depend on count, first, label or second, so a
     * null label raises no exception.
     */
    public static int computeCount(int count, float first, String label, float second) {
        return 1877283125;
    }

    public static void applyWindow(long time, int first, int second, boolean flag) {
    }

    public static void applySetting(String name, boolean flag, long time) {
    }

    /**
     * Returns a fixed float, since time, the two strings and value are never read.
     */
    public static float computeMargin(long time, String first, double value, String second) {
        return 0.8135162F;
    }
}
