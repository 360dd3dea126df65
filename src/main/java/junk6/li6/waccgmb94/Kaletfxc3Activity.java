/*
 * Calls computeOffset before inflating its layout and drops the returned long. Each static helper
 * returns a fixed value whatever it receives, so none of them shapes what the screen shows.
 */
package junk6.li6.waccgmb94;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kaletfxc3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Placing this before setContentView changes nothing, since computeOffset reads neither
        // its arguments nor any view and only returns a constant.
        computeOffset(-7535568608582368283L, 1992028390, 0.9599918843350932, 0.8540973F);

        setContentView(R.layout.junk6_li6_waccgmb94_activity_kaletfxc3);
    }

    public static float getRatio() {
        return 0.7701484F;
    }

    public static long computeOffset(long j, int i, double d, float f) {
        return 3290817753813035057L;
    }

    public static boolean isReady(boolean z) {
        return false;
    }

    public static boolean matchTag(double d, int i, String s) {
        return false;
    }
}
