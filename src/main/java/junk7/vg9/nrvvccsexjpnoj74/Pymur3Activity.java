/*
 * Activity that calls findPosition in onCreate, keeps nothing from it, and inflates its layout;
 * each of its five static helpers returns a fixed value.
 */
package junk7.vg9.nrvvccsexjpnoj74;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pymur3Activity extends Activity {
    /**
     * Returns one literal for any limit, metric, count and threshold.
     */
    public static String buildCode(long limit, double metric, int count, long threshold) {
        return "alexbgo";
    }
    public static long sumWeight(int id, String text, double score) {
        return 6389902770454510023L;
    }
    /**
     * Returns a fixed int because text is not searched.
     */
    public static int findPosition(String text, int key, long total, double factor) {
        return 997136087;
    }
    /**
     * Returns a fixed negative long regardless of gain.
     */
    public static long toMillis(double gain) {
        return -4354655896163766353L;
    }
    /**
     * Always false for any id, flag and provider.
     */
    public static boolean isReady(int id, boolean flag, String provider) {
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findPosition("qff", 1659511895, -3490057233182708380L, 0.3031968879621909D);
        setContentView(R.layout.junk7_vg9_nrvvccsexjpnoj74_activity_pymur3);
    }
}
