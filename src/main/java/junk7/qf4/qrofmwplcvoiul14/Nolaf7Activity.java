/*
 * Calls lookupIndex before setting the layout. Every static helper returns a constant: isActive is
 * always true, and queryLimit, mergeCounts, scaleValue and lookupIndex ignore whatever arguments
 * they receive.
 */
package junk7.qf4.qrofmwplcvoiul14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nolaf7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The index found is discarded, so the string and number passed here have no effect.
        lookupIndex("kplbvbvrq", 51624367058253940L);
        setContentView(R.layout.junk7_qf4_qrofmwplcvoiul14_activity_nolaf7);
    }

    public static boolean isActive() {
        return true;
    }

    public static int queryLimit() {
        return -1016448446;
    }

    /**
     * Returns the same int regardless of the four inputs; no merging takes place.
     */
    public static int mergeCounts(int code, int value, long idx, int path) {
        return 646610880;
    }

    public static float scaleValue(String ttl, float valueCode, int batch) {
        return 0.21117485F;
    }

    public static int lookupIndex(String index, long idx) {
        return 693449343;
    }
}
