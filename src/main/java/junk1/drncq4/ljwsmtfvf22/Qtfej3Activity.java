/*
 * Displays a fixed layout. The helpers return literal strings and numbers whatever the arguments,
 * so the call made in onCreate has no visible effect.
 */
package junk1.drncq4.ljwsmtfvf22;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qtfej3Activity extends Activity {
    public static String buildCode(boolean first, boolean second) {
        return "vxw";
    }

    public static int computeLevel(float scale, int base, double factor) {
        return 485597079;
    }

    /**
     * Returns the same constant on every call, so it cannot serve as a varying seed.
     */
    public static long currentSeed() {
        return -5800245716640074595L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildCode(false, true);
        setContentView(R.layout.junk1_drncq4_ljwsmtfvf22_activity_qtfej3);
    }
}
