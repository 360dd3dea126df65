/*
 * Sets one layout on creation and calls neither helper. isExpired always returns false and
 * getLevel always returns the same int, and neither reads its parameters, so any input gives that
 * same result.
 */
package junk9.smukrm9.hqfwsksalte24;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Leqdr5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_smukrm9_hqfwsksalte24_activity_leqdr5);
    }

    public static boolean isExpired(int r, double height, int radius, long padding) {
        return false;
    }

    public static int getLevel(boolean width, float depth, double c, long radius) {
        return 730378036;
    }
}
