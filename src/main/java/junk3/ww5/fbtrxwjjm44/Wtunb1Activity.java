/*
 * Displays a fixed layout as an Android screen. onCreate first calls generateKey, which returns
 * the same long every time, and recordSample has an empty body.
 */
package junk3.ww5.fbtrxwjjm44;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Wtunb1Activity extends Activity {
    public static long generateKey() {
        long element = -8176468877116040801L;
        return element;
    }

    public static void recordSample(double orientx) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        generateKey();
        setContentView(R.layout.junk3_ww5_fbtrxwjjm44_activity_wtunb1);
    }

}
