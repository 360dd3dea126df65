/*
 * Reads an offset on creation, discards it, then sets the layout. The scale reader is not called.
 */
package junk6.gam2.phtorykvywnkat69;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jlkmdhpf5Activity extends Activity {

    /**
     * Each reader returns its own fixed double and they share no state, so offset and scale never
     * change between calls.
     */
    public static double readOffset() {
        return 0.07922860317065605;
    }

    public static double readScale() {
        return 0.5842395253259727;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readOffset();
        setContentView(R.layout.junk6_gam2_phtorykvywnkat69_activity_jlkmdhpf5);
    }
}
