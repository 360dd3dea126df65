/*
 * Calls transformRange, which returns a fixed double whatever it is passed, then shows the
 * activity's layout.
 */
package junk9.by1.dwtmmtv91;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nbhwrv7Activity extends Activity {
    public static double transformRange(double cacheEntries) {
        return 0.015486608173350791;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double cacheEntries = 0.2942546191030204;
        // The result is dropped and the call has no side effects, so it cannot affect the layout
        // set next.
        transformRange(cacheEntries);
        setContentView(R.layout.junk9_by1_dwtmmtv91_activity_nbhwrv7);
    }
}
