/*
 * Activity that calls calcScore with fixed arguments on creation and then inflates its layout;
 * both static helpers return constants that do not depend on their inputs.
 */
package junk8.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class CalcScoreActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calcScore("eyqkjdtsa", "hvew", true);
        setContentView(R.layout.junk8_utlfqi4_csyqxcdmopn110_activity_ihednxlit3);
    }
    /**
     * Returns true for every id and tag, including a null tag.
     */
    public static boolean checkToken(long id, String tag) {
        return true;
    }
    /**
     * Gives the same double for any name, value or flag.
     */
    public static double calcScore(String name, String value, boolean flag) {
        return 0.633231005130114;
    }
}
