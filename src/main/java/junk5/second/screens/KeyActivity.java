/*
 * Inflates its layout, then calls getKey with two long literals. getKey and computeDelta both
 * return constants and share no state.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class KeyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_dysrj3_dmkefxnem113_activity_ykhxv1);
        KeyActivity.getKey(339180588649917655L, 3010408210961917032L);
    }

    /**
     * Returns one double for any level, offset, seed or zoom.
     */
    public static double computeDelta(long level, boolean offset, int seed, long zoom) {
        return 0.32110065621100903;
    }

    /**
     * Neither buffer nor threshold is read, so the string result is constant.
     */
    public static String getKey(long buffer, long threshold) {
        return "kjwvs";
    }

}
