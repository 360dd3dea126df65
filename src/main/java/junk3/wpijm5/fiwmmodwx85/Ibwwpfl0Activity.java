/*
 * An Activity that builds a tag before inflating its layout; each static helper returns a constant
 * or does nothing.
 */
package junk3.wpijm5.fiwmmodwx85;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ibwwpfl0Activity extends Activity {

    public static int lookupCode(long value, String key) {
        return -175800130;
    }

    public static int defaultPriority() {
        return -2079760687;
    }

    /**
     * The tag is the same string for any amount or factor, so the call in onCreate changes no
     * state.
     */
    public static String tagFor(long amount, double factor) {
        return "kfl";
    }

    /**
     * The body is empty, so start, window and speed are accepted and never read.
     */
    public static void adjustLevel(long start, float window, float speed) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagFor(2215588389833890071L, 0.07581809235806458);
        setContentView(R.layout.junk3_wpijm5_fiwmmodwx85_activity_ibwwpfl0);
    }
}
