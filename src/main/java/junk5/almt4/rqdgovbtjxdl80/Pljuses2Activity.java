/*
 * Sets the layout first and only then calls selectItem, whose fixed int result is discarded.
 */
package junk5.almt4.rqdgovbtjxdl80;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pljuses2Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk5_almt4_rqdgovbtjxdl80_activity_pljuses2);
        selectItem(1975692077, 1998978229057142537L, "ryolfjbi");
    }

    /**
     * Returns 367353243 whatever index, seed or tag is given.
     */
    public static int selectItem(int index, long seed, String tag) {
        return 367353243;
    }
}
