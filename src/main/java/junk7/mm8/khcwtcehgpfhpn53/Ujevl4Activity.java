/*
 * Calls toggleVisible(false) before setting the layout. toggleVisible has an empty body, so the
 * flag hides nothing, and weighValue returns a constant for any string.
 */
package junk7.mm8.khcwtcehgpfhpn53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ujevl4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggleVisible(false);
        setContentView(R.layout.junk7_mm8_khcwtcehgpfhpn53_activity_ujevl4);
    }

    public static double weighValue(String var) {
        return 0.716743303369048D;
    }

    /**
     * Empty body, so neither true nor false changes any view's visibility.
     */
    public static void toggleVisible(boolean cacheValue) {
    }
}
