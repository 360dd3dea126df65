/*
 * Activity that calls computeRate with literal arguments, ignores the returned float, and then
 * sets its layout. computeRate reads none of its parameters.
 */
package junk1.paqgq6.kybsjo82;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Twiwyqj0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRate(3933717920010728811L, "hxhw", true);
        setContentView(R.layout.junk1_paqgq6_kybsjo82_activity_twiwyqj0);
    }

    public static float computeRate(long time, String label, boolean flag) {
        return 0.01228106F;
    }
}
