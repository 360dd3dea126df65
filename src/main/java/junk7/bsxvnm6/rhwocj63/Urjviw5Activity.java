/*
 * Inflates its layout and then calls sampleWeight with fixed literals, discarding the returned
 * float. pickIndex and sampleWeight read neither parameters nor fields, so each returns the same
 * value on every call, whatever count or seed is passed.
 */
package junk7.bsxvnm6.rhwocj63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Urjviw5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk7_bsxvnm6_rhwocj63_activity_urjviw5);
        sampleWeight(-959635945, -2416272078954592563L, true, 0.1675026325699842);
    }

    public static int pickIndex(boolean active, int count) {
        return 1496702189;
    }

    public static float sampleWeight(int index, long seed, boolean fixed, double scale) {
        return 0.430965F;
    }

}
