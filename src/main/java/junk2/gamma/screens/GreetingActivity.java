/*
 * Calls buildGreeting with fixed inputs during onCreate and then sets the layout. Both helpers
 * return constant strings.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class GreetingActivity extends Activity {

    public static String buildGreeting(float threshold, String size) {
        return "ekpqduxipt";
    }

    /**
     * Returns the same name for any budget, level and priority flag.
     */
    public static String chooseFallbackName(int budget, double level, boolean priority) {
        return "jybraany";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The greeting string is neither kept nor shown, and the layout is set right after.
        buildGreeting(0.94713247F, "kuraqirpqy");
        setContentView(R.layout.junk2_qmhf0_cqkgad95_activity_erpdbala4);
    }
}
