/*
 * Activity that calls checkReady, discards its false result, and inflates its layout;
 * calculateScore is left uncalled.
 */
package junk5.lqg6.vrpiyeobmqqrf107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Cmgafd3Activity extends Activity {

    public static boolean checkReady() {
        return false;
    }

    public static float calculateScore(boolean depth, boolean level, boolean offset) {
        // The result does not vary across the eight possible flag combinations.
        return 0.7987532F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkReady();
        setContentView(R.layout.junk5_lqg6_vrpiyeobmqqrf107_activity_cmgafd3);
    }
}
