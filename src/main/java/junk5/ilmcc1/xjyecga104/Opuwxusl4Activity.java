/*
 * Activity that calls computeIndex with fixed arguments, ignores the int it returns, and inflates
 * its layout.
 */
package junk5.ilmcc1.xjyecga104;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Opuwxusl4Activity extends Activity {

    public static int computeIndex(long depth, int number) {
        // The result does not depend on depth or number.
        return 2132673942;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeIndex(-4341189397481385710L, -2073697485);
        setContentView(R.layout.junk5_ilmcc1_xjyecga104_activity_opuwxusl4);
    }
}
