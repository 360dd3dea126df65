/*
 * Inflates one layout on creation, then calls a static helper that returns a fixed code.
 */
package junk0.kmu0.tgfmjg9;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nmomgdmfw1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_kmu0_tgfmjg9_activity_nmomgdmfw1);
        getCode("arwxfm");

    }

    /**
     * Any label, null included, gives the same constant, because the argument is never read.
     */
    public static int getCode(String label) {
        return -1806749368;
    }
}
