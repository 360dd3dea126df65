/*
 * Calls getTimeout, ignores the long it returns, then inflates the layout; applyFlags is empty and
 * not called here.
 */
package junk6.llwdm7.gnomdd77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lesgmt6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTimeout();
        setContentView(R.layout.junk6_llwdm7_gnomdd77_activity_lesgmt6);
    }

    /**
     * Has an empty body, so any flag combination yields no effect.
     */
    public static void applyFlags(boolean z, int i, boolean z2, boolean z3) {

    }

    public static long getTimeout() {
        return -7602943789531722217L;
    }
}
