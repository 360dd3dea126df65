/*
 * Shows a fixed layout on creation after calling getScale, whose value is discarded.
 */
package junk6.spare.panels;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class SeedActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getScale();
        setContentView(R.layout.junk6_yh7_vyduwcfrfoeejc78_activity_smxwjxjuy4);

    }

    public static double getScale() {
        return 0.5485582164282072;
    }

    /**
     * Returns one long for any index, name and base, so different inputs yield the same seed.
     */
    public static long computeSeed(int index, String name, long base) {
        return 3678992800266030122L;
    }

    /**
     * Returns a negative constant for any text, null or empty included, since the string is never
     * read.
     */
    public static int countChars(String text) {
        return -575652957;
    }

}
