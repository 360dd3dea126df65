/*
 * Screen that builds a key during creation and then inflates its layout. isActive, buildKey and
 * opacityFactor each return one constant regardless of their arguments.
 */
package junk2.gamma.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class KeyActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildKey(true, 2692293409841239417L, -4762568650554650788L);
        setContentView(R.layout.junk2_thcndl6_bafxgmlflcs39_activity_mytdugx0);
    }

    public static boolean isActive() {
        return true;
    }

    /**
     * Neither long nor the flag affects the result, so different inputs produce identical keys.
     */
    public static String buildKey(boolean value1, long value2, long value3) {
        return "tosfwbw";
    }

    /**
     * The result stays between zero and one for all inputs.
     */
    public static float opacityFactor(long value1, double value2, boolean value3) {
        return 0.35530156f;
    }
}
