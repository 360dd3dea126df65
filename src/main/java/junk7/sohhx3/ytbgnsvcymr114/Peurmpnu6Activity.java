/*
 * Activity that sets its layout and then calls isEnabled, whose result changes nothing.
 */
package junk7.sohhx3.ytbgnsvcymr114;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Peurmpnu6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_sohhx3_ytbgnsvcymr114_activity_peurmpnu6);
        isEnabled();
    }
    /**
     * Always false, because no state or input is consulted.
     */
    public static boolean isEnabled() {
        return false;
    }
}
