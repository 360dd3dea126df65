/*
 * Shows a fixed layout. Both helpers are constant suppliers that take no arguments.
 */
package junk1.dt1.xyiuu46;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Plmxnihc2Activity extends Activity {
    public static double defaultFactor() {
        return 0.16767540096846167;
    }

    public static int defaultCount() {
        return 1300398597;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The count is fetched and dropped before the layout is set, so the screen does not depend
        // on it.
        defaultCount();
        setContentView(R.layout.junk1_dt1_xyiuu46_activity_plmxnihc2);
    }
}
