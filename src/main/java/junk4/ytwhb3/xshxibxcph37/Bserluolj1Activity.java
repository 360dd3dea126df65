/*
 * Shows one layout on creation, after calling a static helper whose fixed long result onCreate
 * does not keep.
 */
package junk4.ytwhb3.xshxibxcph37;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bserluolj1Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        mixSeed(970824705, -5234572138954213447L);
        setContentView(R.layout.junk4_ytwhb3_xshxibxcph37_activity_bserluolj1);
    }

    /**
     * Returns the same constant for every seed and value, so callers get identical output whatever
     * they pass.
     */
    public static long mixSeed(int seed, long value) {
        return 8427103785527641673L;
    }
}
