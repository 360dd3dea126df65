/*
 * Screen that inflates its layout first and then calls parseStamp. Both helpers return constants
 * rather than deriving anything from their arguments.
 */
package junk2.beta.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class StampActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_tdfks5_phpuppproslmir96_activity_skdnbini1);
        parseStamp("dhhmaqta");
    }

    public static String buildTag(double value1, double value2, boolean value3) {
        return "kyx";
    }

    /**
     * Does not read value1, so a null or empty stamp yields the same negative long.
     */
    public static long parseStamp(String value1) {
        return -1056819449470295918L;
    }
}
