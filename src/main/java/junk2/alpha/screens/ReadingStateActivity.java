/*
 * Sets a fixed layout on creation after one call to describeReadingState, whose string result does
 * not depend on its four arguments.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ReadingStateActivity extends Activity {


    /**
     * Returns the same string for every combination of inputs, so its result cannot tell states
     * apart.
     */
    public static String describeReadingState(int preview, float label, double spec, boolean duration) {
        return "srcpirpr";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        describeReadingState(-490517822, 0.6334078F, 0.2509449015986527, true);
        setContentView(R.layout.junk2_nbjkow6_dtcbjerajd29_activity_ixakj4);
    }
}
