/*
 * Shows a fixed layout on creation after calling formatTag with literal arguments and discarding
 * the string.
 */
package junk6.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class TagActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatTag(1088245420912406972L, true, 0.5328249633746722, 0.8768976481511974);
        setContentView(R.layout.junk6_wdaeoq1_plkuncofcpbb68_activity_fmhxjp4);

    }

    /**
     * Returns the same lowercase literal even when upper is true; the id and coordinates are not
     * read.
     */
    public static String formatTag(long id, boolean upper, double x, double y) {
        return "gkw";
    }

    /**
     * Gives one constant whether cached is true or false.
     */
    public static double readRate(boolean cached) {
        return 0.6642637213429086;
    }

}
