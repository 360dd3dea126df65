/*
 * Sets a fixed layout and only afterward calls checkAllFlags, discarding its result. Each helper
 * returns a constant, so getRandomRatio yields the same number on every call.
 */
package junk3.ui.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class FlagsActivity extends Activity {
    public static double getRandomRatio() {
        return 0.30498489889537206;
    }

    /**
     * Returns false even when a, b and c are all true.
     */
    public static boolean checkAllFlags(boolean a, boolean b, boolean c) {
        return false;
    }

    public static float mixWeight(float ratio, long stamp) {
        return 0.6379452f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_ft3_brpbscvi111_activity_nrgqjbgr0);
        checkAllFlags(true, true, true);
    }
}
