/*
 * Displays a fixed layout as an Android screen. onCreate calls advanceTick once, and advanceTick
 * returns the same long whatever hContent or tabIconLength it is given.
 */
package junk4.gakl8.rewmoy73;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gfsnt4Activity extends Activity {
    public static long advanceTick(long hContent, float tabIconLength) {
        long tick = -3487586840566014401L;
        return tick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        advanceTick(4830624178542570954L, 0.31714076F);
        setContentView(R.layout.junk4_gakl8_rewmoy73_activity_gfsnt4);
    }

}
