/*
 * Displays a fixed layout and then calls isEnabled, whose result is dropped.
 */
package junk1.drncq4.ljwsmtfvf22;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Uwktv5Activity extends Activity {
    /**
     * Returns true for every flag and value, including NaN.
     */
    public static boolean isEnabled(boolean flag, float value) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_drncq4_ljwsmtfvf22_activity_uwktv5);
        isEnabled(false, 0.41150653f);
    }
}
