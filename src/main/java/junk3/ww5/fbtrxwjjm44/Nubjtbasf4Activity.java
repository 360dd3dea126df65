/*
 * Displays a fixed layout as an Android screen, and onCreate calls formatCode once before
 * inflating it. The static helpers share no state, and each returns a fixed string or number no
 * matter what is passed.
 */
package junk3.ww5.fbtrxwjjm44;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nubjtbasf4Activity extends Activity {
    public static String buildTitle() {
        String title = "xbafhn";
        return title;
    }

    /**
     * The count argument has no effect, so every call, with any count, yields the same string.
     */
    public static String formatCode(int count) {
        String expression = "cdgddjyh";
        return expression;
    }

    public static float adjustLevel(float cardWidth, boolean arrayFlag) {
        float depth = 0.9826903F;
        return depth;
    }

    public static float toScale(double cropOff) {
        float limit = 0.28712094F;
        return limit;
    }

    public static double baseRate() {
        double top = 0.18776886904639456;
        return top;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatCode(-1698801981);
        setContentView(R.layout.junk3_ww5_fbtrxwjjm44_activity_nubjtbasf4);
    }

}
