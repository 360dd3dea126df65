/*
 * Derives a seed from fixed arguments on creation, ignores it, then sets the layout. The match
 * counter is not called here.
 */
package junk6.axqtvd1.wmnlavsej33;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qnfgdn1Activity extends Activity {

    /**
     * Flag, label and scale are never read, so every call returns the same long.
     */
    public static long deriveSeed(boolean flag, String label, float scale) {
        return 5731658666649167807L;
    }

    /**
     * Returns the same negative count for any weight, label or limit.
     */
    public static int countMatches(float weight, String label, int limit) {
        return -139776598;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deriveSeed(true, "rplwee", 0.52825683F);
        setContentView(R.layout.junk6_axqtvd1_wmnlavsej33_activity_qnfgdn1);
    }
}
