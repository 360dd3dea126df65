/*
 * Calls computeShare with a double and a long literal, then inflates its layout. computeShare
 * returns one fixed float whatever count and index are, so the order of these two steps makes no
 * visible difference.
 */
package junk5.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ShareActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareActivity.computeShare(0.7407848869453256, 6532921085851443261L);
        setContentView(R.layout.junk5_eaqs8_bqcmqnlpcmsfc27_activity_tymhnwiwi3);
    }

    public static float computeShare(double count, long index) {
        return 0.20095927f;
    }

}
