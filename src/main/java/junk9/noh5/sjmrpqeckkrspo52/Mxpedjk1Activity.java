/*
 * Sets a single layout when created and does nothing else. isEnabled always returns true and
 * getTitle always returns the same string, both ignoring their parameters, and neither is called
 * here.
 */
package junk9.noh5.sjmrpqeckkrspo52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mxpedjk1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_noh5_sjmrpqeckkrspo52_activity_mxpedjk1);
    }

    public static boolean isEnabled(boolean cur, boolean prev, long now) {
        return true;
    }

    public static String getTitle(int now) {
        return "tnwn";
    }
}
