/*
 * Displays one fixed layout. onCreate calls none of the static helpers, each of which returns a
 * literal or does nothing, regardless of input.
 */
package junk1.drncq4.ljwsmtfvf22;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Wsfkptav4Activity extends Activity {
    public static String buildName(long id, float value) {
        return "rohsdb";
    }

    /**
     * Empty body, so calling it changes no state.
     */
    public static void applyDefaults(double value, int count, long id) {
    }

    public static boolean isActive() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_drncq4_ljwsmtfvf22_activity_wsfkptav4);
    }
}
