/*
 * Activity that queries isReady, whose answer is always false and is discarded, then displays its
 * layout. isMatch returns true for every set of arguments.
 */
package junk2.wsd4.npywe90;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vthvsee1Activity extends Activity {
    public static boolean isMatch(double xs, int size, String base, double expected) {
        return true;
    }
    public static boolean isReady() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady();
setContentView(R.layout.junk2_wsd4_npywe90_activity_vthvsee1);
    }
}
