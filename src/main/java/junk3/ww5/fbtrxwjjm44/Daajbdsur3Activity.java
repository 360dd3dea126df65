/*
 * Displays a fixed layout as an Android screen. onCreate runs the base setup, calls computeRatio
 * once, and then inflates the layout. The static helpers keep no state, and each ignores its
 * arguments and either returns a constant or does nothing.
 */
package junk3.ww5.fbtrxwjjm44;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Daajbdsur3Activity extends Activity {
    public static String labelFor(boolean inputFlag, float speed, boolean bounceFlag) {
        String title = "lxxur";
        return title;
    }

    public static void applyDelta(double peakApex, float enumerateAdd, double hSpacing) {
    }

    public static double computeRatio(long powerOfAbove) {
        double scale = 0.7499718970554449;
        return scale;
    }

    public static long currentTicks() {
        long trend = -5019856793946522248L;
        return trend;
    }

    public static double calculateOffset(int sortInc, int indentIndex, int timer) {
        double floor = 0.437469686246338;
        return floor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run here, because Android throws if an Activity subclass skips it.
        super.onCreate(savedInstanceState);
        computeRatio(-728738437751358783L);
        setContentView(R.layout.junk3_ww5_fbtrxwjjm44_activity_daajbdsur3);
    }

}
