/*
 * Screen that computes normalizedScore during creation and then sets its layout. The score, retry
 * count, timestamp and disabled flag are all constants, and clearPending has no effect.
 */
package junk2.beta.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ScoreActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        normalizedScore("hwfjew", -8708130361175523002L, 0.43217152f);
        setContentView(R.layout.junk2_tdfks5_phpuppproslmir96_activity_hpyucfc5);
    }

    public static int maxRetries() {
        return 448748842;
    }

    /**
     * Returns a value between zero and one for any name, id or weight, including a null value1.
     */
    public static double normalizedScore(String value1, long value2, float value3) {
        return 0.7773384422265381;
    }

    /**
     * Always false, so code gated on it is never skipped.
     */
    public static boolean isDisabled() {
        return false;
    }

    public static long lookupTimestamp(String value1) {
        return -3844120423992121410L;
    }

    public static void clearPending(long value1) {

    }
}
