/*
 * An Activity that inflates its layout and then computes a delay; every static helper returns a
 * constant or does nothing, so they share no state.
 */
package junk3.uvoa1.bjkhjgpfp87;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Cfdqln3Activity extends Activity {

    public static boolean validateRange(int value, float scale, int limit) {
        return true;
    }

    public static void reset() {
    }

    public static boolean isReady() {
        return false;
    }

    public static double computeWeight(int index) {
        return 0.03953973860324844;
    }

    /**
     * Returns one negative constant for any inputs, even when the deadline comes before now.
     */
    public static long calculateDelay(float base, long now, long deadline) {
        return -6369798717463976524L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_uvoa1_bjkhjgpfp87_activity_cfdqln3);
        calculateDelay(0.92800504f, 6583507374508219845L, 880149054396399299L);
    }
}
