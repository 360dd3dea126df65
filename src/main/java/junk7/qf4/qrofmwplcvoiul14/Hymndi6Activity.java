/*
 * Sets its layout and then calls fetchTimestamp. readCount, hasPending and fetchTimestamp all take
 * no input and return the same constant on every call.
 */
package junk7.qf4.qrofmwplcvoiul14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hymndi6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_qf4_qrofmwplcvoiul14_activity_hymndi6);
        fetchTimestamp();
    }

    public static int readCount() {
        return -1604986335;
    }

    public static boolean hasPending() {
        return false;
    }

    /**
     * Returns a fixed long rather than reading a clock, so every call gives the same value.
     */
    public static long fetchTimestamp() {
        return 261335451193996281L;
    }
}
