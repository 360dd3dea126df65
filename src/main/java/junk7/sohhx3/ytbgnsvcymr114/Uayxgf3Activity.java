/*
 * Activity that calls formatCode with literal arguments, keeps nothing from it, and then inflates
 * its layout.
 */
package junk7.sohhx3.ytbgnsvcymr114;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Uayxgf3Activity extends Activity {
    /**
     * Returns a fixed string because stamp, title, limit and total are never read, so any values,
     * negatives included, give the same result.
     */
    public static String formatCode(long stamp, String title, int limit, int total) {
        return "ryejmqnbjx";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatCode(1582046716706891523L, "orkp", 668680826, -39621865);
        setContentView(R.layout.junk7_sohhx3_ytbgnsvcymr114_activity_uayxgf3);
    }
}
