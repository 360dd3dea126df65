/*
 * Calls the empty setLayout with fixed arguments before setting the content view; getFactor
 * returns a constant for any input.
 */
package junk0.dcpfy6.kptxrcb49;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lxatqnuu2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(0.7703163f, "xxwfetbxfp", true, 0.19464558f);
        setContentView(R.layout.junk0_dcpfy6_kptxrcb49_activity_lxatqnuu2);
    }

    public static double getFactor(long current, double m) {
        return 0.33245111567479957;
    }

    /**
     * Has an empty body, so the content view is set only by setContentView in onCreate.
     */
    public static void setLayout(float ratio, String id, boolean landscape, float angle) {
    }

}
