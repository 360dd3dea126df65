/*
 * Displays one layout. Both static helpers return fixed numbers whatever their input, and onCreate
 * calls countItems and discards the count before inflating the view.
 */
package junk5.wsk0.fnhuocfemhehhi70;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Isjld1Activity extends Activity {

    public static double weightedRate(boolean flag, int i) {
        return 0.014862759181278218;
    }

    public static int countItems() {
        return 245133935;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countItems();
        setContentView(R.layout.junk5_wsk0_fnhuocfemhehhi70_activity_isjld1);
    }
}
