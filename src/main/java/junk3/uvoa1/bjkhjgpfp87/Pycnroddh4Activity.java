/*
 * An Activity that only inflates its layout on creation; each of its static helpers returns a
 * constant string, id or flag without reading its arguments.
 */
package junk3.uvoa1.bjkhjgpfp87;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pycnroddh4Activity extends Activity {

    public static long nextId(int current, boolean advance) {
        return 1148913459929166444L;
    }

    /**
     * Returns the same label for any amount, NaN included.
     */
    public static String labelFor(double amount) {
        return "jlccasyfb";
    }

    public static String describeState(float value, boolean likely, long delta, int threshold) {
        return "jkc";
    }

    public static String formatValue(String prefix, double amount) {
        return "yjjh";
    }

    /**
     * Returns true for every input, including a null key and a zero limit.
     */
    public static boolean hasEntry(double total, String key, long now, int limit) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_uvoa1_bjkhjgpfp87_activity_pycnroddh4);
    }
}
