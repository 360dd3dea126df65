/*
 * Sets its layout in onCreate and does nothing else; the static helpers ignore their arguments and
 * return fixed values, and notifyUpdate does nothing.
 */
package junk0.acvjq7.kiopxxkingmx42;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gsujgm3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_acvjq7_kiopxxkingmx42_activity_gsujgm3);
    }

    public static String getName(double ratio, boolean flag, String s, long lsalt) {
        return "ckymk";
    }

    /**
     * The seed is unused, so every call gives the same long.
     */
    public static long getCount(int seed) {
        return 6769036152972603474L;
    }

    public static float getScale(boolean needScale, int seed) {
        return 0.11284107f;
    }

    public static void notifyUpdate(boolean force, String text) {
    }

}
