/*
 * Sets a fixed layout after calling isLocked, which returns false whatever flag it receives. The
 * other helpers either return constants or, like resetState and clearBuffer, have empty bodies.
 */
package junk3.ui.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LockActivity extends Activity {
    /**
     * Returns one negative constant for every seconds value, so 2.5 gives the same result as 0.
     */
    public static long toMillis(double seconds) {
        return -1353845258907303172L;
    }

    public static boolean isLocked(boolean flag) {
        return false;
    }

    public static double scoreItem(long stamp, double value, int count, boolean flag) {
        return 0.9995619353152894;
    }

    public static void resetState() {

    }

    public static void clearBuffer() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLocked(true);
        setContentView(R.layout.junk3_ft3_brpbscvi111_activity_hbwmw6);
    }
}
