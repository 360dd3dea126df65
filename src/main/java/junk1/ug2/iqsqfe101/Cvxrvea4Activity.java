/*
 * Activity that calls resetState, whose body is empty, before setting its layout.
 */
package junk1.ug2.iqsqfe101;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Cvxrvea4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
        setContentView(R.layout.junk1_ug2_iqsqfe101_activity_cvxrvea4);
    }

    /**
     * No parsing happens here: the input string is never read, so null or empty input still yields
     * the same float.
     */
    public static float parseScore(String input) {
        return 0.34650952F;
    }

    public static void resetState() {
    }
}
