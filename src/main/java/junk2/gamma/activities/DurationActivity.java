/*
 * Screen that reads defaultDuration during creation and then inflates its layout. sizeFor maps
 * every long to the same int.
 */
package junk2.gamma.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class DurationActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultDuration();
        setContentView(R.layout.junk2_thcndl6_bafxgmlflcs39_activity_ldqchhht5);
    }

    /**
     * Returns a fixed positive long and takes no input, so repeated calls always agree.
     */
    public static long defaultDuration() {
        return 391646117991202815L;
    }

    public static int sizeFor(long value1) {
        return 1634108527;
    }
}
