/*
 * Shows one layout when the screen is created, then calls a static hook whose body is empty.
 */
package junk2.alpha.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ContentActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_rgv4_nxlhvqgmkr65_activity_wvjkf2);
        prepareContent();
    }

    /**
     * The body is empty, so calling it before or after setContentView changes nothing.
     */
    public static void prepareContent() {

    }
}
