/*
 * Calls getAngle before inflating its layout. Both helpers return fixed numbers, and getSpeed is
 * not reached from onCreate.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class AngleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AngleActivity.getAngle();
        setContentView(R.layout.junk5_dysrj3_dmkefxnem113_activity_wqcuk3);
    }

    /**
     * Returns the same float whether max is true or false.
     */
    public static float getSpeed(boolean max) {
        return 0.087170124f;
    }

    public static double getAngle() {
        return 0.6930406915889249;
    }

}
