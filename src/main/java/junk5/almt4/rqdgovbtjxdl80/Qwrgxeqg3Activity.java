/*
 * Derives a label from a score and a value in onCreate before showing its layout; labelFor and the
 * three other helpers return literals, so no input changes any result.
 */
package junk5.almt4.rqdgovbtjxdl80;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qwrgxeqg3Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        labelFor(0.048579276F, 0.5026266895917754);
        setContentView(R.layout.junk5_almt4_rqdgovbtjxdl80_activity_qwrgxeqg3);
    }

    public static double sampleRate(int index, String tag, int limit, float factor) {
        return 0.3857297373667933;
    }

    /**
     * Returns 0.2509985547812915 for all inputs, including NaN or infinities, since the value is
     * never read.
     */
    public static double clampRatio(double value) {
        return 0.2509985547812915;
    }

    public static int pickIndex(float score, double value) {
        return 420982803;
    }

    public static String labelFor(float score, double value) {
        return "sjn";
    }
}
