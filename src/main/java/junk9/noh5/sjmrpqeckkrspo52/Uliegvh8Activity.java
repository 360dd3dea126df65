/*
 * Sets a single layout on creation. getSpacing returns a fixed float and isVisible always returns
 * true, whatever offset, depth, now or zoom it gets, and neither is called here.
 */
package junk9.noh5.sjmrpqeckkrspo52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Uliegvh8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_noh5_sjmrpqeckkrspo52_activity_uliegvh8);
    }

    public static float getSpacing() {
        return 0.8863392F;
    }

    public static boolean isVisible(double offset, long depth, int now, double zoom) {
        return true;
    }
}
