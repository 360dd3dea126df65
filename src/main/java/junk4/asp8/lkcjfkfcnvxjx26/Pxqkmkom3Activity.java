/*
 * Displays a fixed layout as an Android screen. onCreate first calls mixValues, which returns the
 * same long for any base and value, and then inflates the layout.
 */
package junk4.asp8.lkcjfkfcnvxjx26;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pxqkmkom3Activity extends Activity {
    public static long mixValues(int base, int value) {
        long output = -6146819286672336912L;
        return output;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixValues(330566180, -69203645);
        setContentView(R.layout.junk4_asp8_lkcjfkfcnvxjx26_activity_pxqkmkom3);
    }

}
