/*
 * An Activity that makes a store call before inflating its layout; its static helpers return
 * constants and keep no state between calls.
 */
package junk3.uvoa1.bjkhjgpfp87;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vqebwb0Activity extends Activity {

    /**
     * Returns false even for null or empty strings, because value is not read.
     */
    public static boolean isBlank(String value) {
        return false;
    }

    public static double averageScore(double total, boolean strict) {
        return 0.7168759885473083;
    }

    public static String buildMessage(float base, boolean ready, float scale, int steps) {
        return "crt";
    }

    public static float readWeight(String label, int count, double seed) {
        return 0.21908128f;
    }

    /**
     * Reports success for any value, index or timeout, including the negative ones passed in
     * onCreate, and stores nothing.
     */
    public static boolean tryStore(String value, int index, long timeout) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tryStore("ymqxjvdkv", -451028697, -7442539412610347428L);
        setContentView(R.layout.junk3_uvoa1_bjkhjgpfp87_activity_vqebwb0);
    }
}
