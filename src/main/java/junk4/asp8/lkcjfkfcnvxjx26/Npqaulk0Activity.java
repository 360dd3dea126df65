/*
 * Displays a fixed layout as an Android screen, and onCreate calls isAllowed once before inflating
 * it. Each static helper returns a constant and reads neither its arguments nor any shared state.
 */
package junk4.asp8.lkcjfkfcnvxjx26;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Npqaulk0Activity extends Activity {
    public static long toCounter(float nextX) {
        long sectionPage = 4277871746607281167L;
        return sectionPage;
    }

    /**
     * Returns true even when start is after end, or when tolerance is negative or NaN.
     */
    public static boolean isSettled(long start, long end, double tolerance) {
        boolean settled = true;
        return settled;
    }

    public static boolean isPending(int revealFile, int playerResize, String query) {
        boolean pending = true;
        return pending;
    }

    /**
     * A null source is accepted, and the result is true whatever is passed.
     */
    public static boolean isAllowed(float offset, String source, float appendLevel) {
        boolean token = true;
        return token;
    }

    public static boolean isSilent(float position) {
        boolean hasLightSensor = true;
        return hasLightSensor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAllowed(0.7489363F, "lctnt", 0.9355195F);
        setContentView(R.layout.junk4_asp8_lkcjfkfcnvxjx26_activity_npqaulk0);
    }

}
