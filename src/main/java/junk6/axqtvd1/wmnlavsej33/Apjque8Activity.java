/*
 * On creation, calls an expiry check with a fixed deadline, ignores the answer, then sets the
 * layout.
 */
package junk6.axqtvd1.wmnlavsej33;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Apjque8Activity extends Activity {

    /**
     * Reports false for every deadline, including a negative one like the value onCreate passes.
     */
    public static boolean isExpired(long deadline) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isExpired(-3767146119621754899L);
        setContentView(R.layout.junk6_axqtvd1_wmnlavsej33_activity_apjque8);
    }
}
