/*
 * Displays one layout. scaleFactor returns the same float for any amount or flag, and onCreate
 * discards that result before calling setContentView.
 */
package junk5.wsk0.fnhuocfemhehhi70;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Fwlmxveab4Activity extends Activity {

    public static float scaleFactor(double amount, boolean enabled) {
        return 0.39233977f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleFactor(0.5750161642087769, true);
        setContentView(R.layout.junk5_wsk0_fnhuocfemhehhi70_activity_fwlmxveab4);
    }
}
