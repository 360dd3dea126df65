/*
 * Displays a fixed layout as an Android screen, and onCreate calls isPrimed once before inflating
 * it. isPrimed always returns true and isDormant always returns false, so neither changes between
 * calls, and applyBias does nothing.
 */
package junk4.gakl8.rewmoy73;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Cbmbvwrr6Activity extends Activity {
    public static void applyBias(long trackBuffer, float weight, int count) {
    }

    public static boolean isDormant() {
        boolean nav = false;
        return nav;
    }

    public static long hashSlot(int state, float fraction, int anim, int receiver) {
        long variable = 6256057060245480424L;
        return variable;
    }

    public static boolean isPrimed() {
        boolean separator = true;
        return separator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPrimed();
        setContentView(R.layout.junk4_gakl8_rewmoy73_activity_cbmbvwrr6);
    }

}
