/*
 * Calls isActive with constant arguments, drops its always-false answer, then sets its layout;
 * getThreshold returns a constant whatever its flag.
 */
package junk0.dcpfy6.kptxrcb49;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pwivygk8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive(0.010206602024578793d, true, 1818929558);
        setContentView(R.layout.junk0_dcpfy6_kptxrcb49_activity_pwivygk8);
    }

    /**
     * Returns false even for a positive size or a true flag.
     */
    public static boolean isActive(double size, boolean flag, int sum) {
        return false;
    }

    public static double getThreshold(boolean flag) {
        return 0.6506723174456813d;
    }

}
