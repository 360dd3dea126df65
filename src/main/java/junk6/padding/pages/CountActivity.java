/*
 * Shows a fixed layout on creation after a call to defaultCount whose value is not used.
 */
package junk6.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class CountActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultCount();
        setContentView(R.layout.junk6_wdaeoq1_plkuncofcpbb68_activity_jochsmu2);

    }

    /**
     * Yields one positive int constant each time it is called.
     */
    public static int defaultCount() {
        return 925897110;
    }

}
