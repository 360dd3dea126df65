/*
 * Activity that calls buildKey with a negative id, ignores the resulting string, and inflates its
 * layout; its three static helpers hold no state.
 */
package junk7.sohhx3.ytbgnsvcymr114;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Yuflwrbf7Activity extends Activity {
    /**
     * The result does not depend on id or factor, so the negative id passed from onCreate gives
     * the same string as any other id.
     */
    public static String buildKey(int id, double factor) {
        return "bnycnek";
    }
    public static String buildTag(double scale, long stamp) {
        return "xelfmwtec";
    }
    /**
     * The body is empty, so calling it has no effect for any metric.
     */
    public static void flushBuffer(double metric) {
        
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildKey(-1973533933, 0.2733723633037878D);
        setContentView(R.layout.junk7_sohhx3_ytbgnsvcymr114_activity_yuflwrbf7);
    }
}
