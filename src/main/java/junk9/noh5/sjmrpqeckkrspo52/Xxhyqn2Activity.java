/*
 * Sets the layout on creation, then calls getFactor and drops its value. getFactor takes no input
 * and returns the same double every time.
 */
package junk9.noh5.sjmrpqeckkrspo52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xxhyqn2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_noh5_sjmrpqeckkrspo52_activity_xxhyqn2);
        getFactor();
    }

    public static double getFactor() {
        return 0.9547038987534591;
    }
}
