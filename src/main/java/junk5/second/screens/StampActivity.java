/*
 * Calls readStamp with a literal string and two false flags, then sets its layout. Both helpers
 * return fixed longs.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class StampActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StampActivity.readStamp("tjvevluwlx", false, false);
        setContentView(R.layout.junk5_dysrj3_dmkefxnem113_activity_krqpulof6);
    }

    /**
     * The result does not depend on height, height0 or flag, and a null height is accepted because
     * it is never dereferenced.
     */
    public static long readStamp(String height, boolean height0, boolean flag) {
        return 6013220073429863311L;
    }

    /**
     * Returns the same negative long for any num, height and val.
     */
    public static long mixValue(int num, long height, int val) {
        return -2430327371106010513L;
    }

}
