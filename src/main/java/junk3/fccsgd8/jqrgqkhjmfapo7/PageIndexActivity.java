/*
 * Sets one fixed layout in onCreate and calls none of its static helpers there. Four helpers
 * return constants and applyPageIndex does nothing, so no result varies with the arguments.
 */
package junk3.fccsgd8.jqrgqkhjmfapo7;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class PageIndexActivity extends Activity {
    public static boolean isEnabled(float ratio, String key) {
        return true;
    }

    /**
     * Returns the same long for every start and end, so their order is never checked.
     */
    public static long pickDeadline(boolean flag, long start, long end, boolean active) {
        return 8812588449911211281L;
    }

    public static long hashValue(double value) {
        return 6183294296974722616L;
    }

    public static long readCounter() {
        return 6524311748486706864L;
    }

    public static void applyPageIndex(int index) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_fccsgd8_jqrgqkhjmfapo7_activity_fgweqglk4);
    }
}
