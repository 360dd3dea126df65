/*
 * On creation, calls computeDelay with literal values, drops the result, then sets the activity's
 * layout. computeDelay returns one fixed long whatever factor and now it is given.
 */
package junk9.noh5.sjmrpqeckkrspo52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lgcjyul3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeDelay(-565665692847554486L, 0.6256541539279955);
        setContentView(R.layout.junk9_noh5_sjmrpqeckkrspo52_activity_lgcjyul3);
    }

    public static long computeDelay(long factor, double now) {
        return -2119888628286144451L;
    }
}
