/*
 * Screen that calls codeFor while being created and then inflates its layout.
 */
package junk2.gamma.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class CodeActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeFor(false, 409068503765694362L);
        setContentView(R.layout.junk2_thcndl6_bafxgmlflcs39_activity_dlvdqy3);
    }

    /**
     * Returns one fixed int for either flag value and any long.
     */
    public static int codeFor(boolean value1, long value2) {
        return 660721296;
    }
}
