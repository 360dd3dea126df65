/*
 * An Activity that calls an empty logging helper and then inflates its layout; its static helpers
 * do not read their inputs.
 */
package junk3.uvoa1.bjkhjgpfp87;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bfqvys6Activity extends Activity {

    /**
     * The body is empty, so calling it before setContentView changes neither the screen nor any
     * state.
     */
    public static void logEvent(boolean ok, long stamp, float weight, String tag) {
    }

    /**
     * Gives the same float for any base, step count or tag.
     */
    public static float computeOffset(float base, int steps, String tag) {
        return 0.40861702f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent(true, 1833611364703067972L, 0.65887386f, "hwwsra");
        setContentView(R.layout.junk3_uvoa1_bjkhjgpfp87_activity_bfqvys6);
    }
}
