/*
 * On creation, only inflates this activity's layout, and none of the static helpers is invoked.
 * resetCounter and applyDelay have empty bodies and the others return constants, so no counter or
 * delay is kept.
 */
package junk3.ehbjb9.qnlqmek103;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Avlje0Activity extends Activity {
    public static void resetCounter() {
    }
    public static String buildMessage(boolean data, int seed) {
        return "oqjrjucoyb";
    }
    public static double computeAverage(float stride, String element, float y, String confidence) {
        return 0.4191926993962798;
    }
    /**
     * Does not wait: any rate, including a negative one, returns at once.
     */
    public static void applyDelay(long rate) {
    }
    public static double getWeight() {
        return 0.9583577373366688;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
setContentView(R.layout.junk3_ehbjb9_qnlqmek103_activity_avlje0);
    }
}
