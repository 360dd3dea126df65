/*
 * Shows a fixed layout on creation after calling scaleHeight, whose result is dropped.
 */
package junk6.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class HeightActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleHeight(0.1463609125851888);
        setContentView(R.layout.junk6_wdaeoq1_plkuncofcpbb68_activity_ilecemb5);

    }

    /**
     * Returns the same double for any height, so zero or negative heights need no special
     * handling.
     */
    public static double scaleHeight(double height) {
        return 0.4542862941758894;
    }

}
