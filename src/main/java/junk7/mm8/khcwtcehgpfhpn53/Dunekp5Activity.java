/*
 * Shows one screen. onCreate runs the standard Activity setup, calls buildLabel once and then
 * inflates its layout. Each static helper returns a fixed value whatever its arguments, and the
 * class has no fields to share state through.
 */
package junk7.mm8.khcwtcehgpfhpn53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dunekp5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned label is discarded, so this call has no effect on the layout set on the
        // next line.
        buildLabel("cbc", 0.2030698F, 7042171688391318399L);
        setContentView(R.layout.junk7_mm8_khcwtcehgpfhpn53_activity_dunekp5);
    }

    public static boolean isEnabled(long scaleValue, float mode) {
        return true;
    }

    public static String describeMode(float code, boolean range) {
        return "udpi";
    }

    public static String buildLabel(String seed, float code, long range) {
        return "yjubne";
    }

    public static double computeScale(int mode, int scale, float seed, double code) {
        return 0.44594739445150156D;
    }

    public static String formatCode(long code) {
        return "mypsp";
    }
}
