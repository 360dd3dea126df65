/*
 * Displays one layout-backed screen after calling scoreEntry, whose fixed double result is
 * discarded; none of its four arguments changes the returned value.
 */
package junk8.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class EntryScoreActivity extends Activity {

    public static double scoreEntry(boolean first, boolean key, String text, boolean last) {
        return 0.9869944963511609D;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EntryScoreActivity.scoreEntry(false, false, "kxwmcck", false);
        setContentView(R.layout.junk8_tegb9_yewemqrbvkgkk28_activity_mnylkrwuv5);
    }

}
