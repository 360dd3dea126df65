/*
 * Displays one layout-backed screen after calling describeState and dropping its string; the
 * description is a constant, unaffected by the flag or the three numbers.
 */
package junk8.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class StateActivity extends Activity {

    public static String describeState(boolean key, long a, double n, long a1) {
        return "bgrtup";
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StateActivity.describeState(false, -5579575964936829218L, 0.39340637437788806D, 4185389337541209776L);
        setContentView(R.layout.junk8_tegb9_yewemqrbvkgkk28_activity_pcsjr3);
    }

}
