/*
 * Activity that calls an empty static initialize method on creation and then inflates its layout.
 */
package junk8.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class InitializeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        setContentView(R.layout.junk8_utlfqi4_csyqxcdmopn110_activity_dsvggolkr1);
    }
    /**
     * Empty body: calling it has no effect, so onCreate does no setup beyond inflating the layout.
     */
    public static void initialize() {}
}
