/*
 * Activity that inflates its layout and then calls saveMetrics with a fixed id and value;
 * saveMetrics has an empty body, and the other static helpers return constants.
 */
package junk8.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class SaveMetricsActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_utlfqi4_csyqxcdmopn110_activity_ycocjwjb6);
        // Comes after setContentView; since saveMetrics does nothing, this call has no effect.
        saveMetrics(-6973986266260749252L, 0.8687007829088709);
    }
    /**
     * True for every seed, so a caller would treat every input as expired.
     */
    public static boolean isExpired(long seed) {
        return true;
    }
    public static long readTimestamp() {
        return 9125495852941601727L;
    }
    public static int readCount() {
        return -1609040724;
    }
    /**
     * Empty body: neither the id nor the value is stored anywhere.
     */
    public static void saveMetrics(long id, double value) {
    }
    /**
     * The same string for any value, timestamp or tag.
     */
    public static String formatMessage(double value, long ts, String tag) {
        return "rukyrfm";
    }
}
