/*
 * Calls computeWindow with literal values before setting the layout, dropping the long it returns.
 * computeWindow ignores cx, width and angle and always returns the same constant.
 */
package junk9.smukrm9.hqfwsksalte24;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Tkfeman8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeWindow(-821953928, 0.57312846F, -900677012);
        setContentView(R.layout.junk9_smukrm9_hqfwsksalte24_activity_tkfeman8);
    }

    public static long computeWindow(int cx, float width, int angle) {
        return 1282956902930719476L;
    }
}
