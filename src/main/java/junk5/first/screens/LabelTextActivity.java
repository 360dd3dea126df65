/*
 * Displays one layout on creation after calling getLabelText. Each static helper returns a fixed
 * literal, reads none of its parameters and shares no state with the others.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LabelTextActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned label is not stored or shown, so the view set on the next line is the only
        // visible effect of onCreate.
        LabelTextActivity.getLabelText();
        setContentView(R.layout.junk5_cgltgh3_oobxpmqvfwxeh76_activity_bredle0);
    }

    public static String getLabelText() {
        return "nqscuiwau";
    }

    /**
     * Returns the same long for any sizePx, placer or key, including a null key, because no
     * argument is read.
     */
    public static long computeSeed(long sizePx, boolean placer, String key) {
        return -8630215737916394008L;
    }

    public static double computeScale(boolean placer, long sizePx, double zIndex) {
        return 0.35788311947823215;
    }

    public static long computeOffset(boolean placer, long sizePx, boolean isDetached, float percent) {
        return -2559123034132413056L;
    }

}
