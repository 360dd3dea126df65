/*
 * Calls computeGain with fixed literals ahead of inflating its layout and drops the float it
 * returns. measureSpan and computeGain each return one fixed float whatever they are passed, and
 * setScale returns without reading usage or level or storing anything.
 */
package junk7.fvahg6.liwlrtstm105;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qqjhi1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeGain(0.14538968F, -647173853, 572651352);
        setContentView(R.layout.junk7_fvahg6_liwlrtstm105_activity_qqjhi1);
    }

    public static float measureSpan(boolean visible, double delta, double threshold, boolean valid) {
        return 0.098144114F;
    }

    public static void setScale(float usage, int level) {
        return;
    }

    public static float computeGain(float level, int index, int weight) {
        return 0.7374829F;
    }

}
