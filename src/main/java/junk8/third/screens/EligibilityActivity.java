/*
 * Displays one layout-backed screen after calling isEligible and discarding its answer. The
 * helpers return constants: isEligible is always false, isPremium always true, and computeTax
 * ignores its text and amounts.
 */
package junk8.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class EligibilityActivity extends Activity {

    public static double computeTax(String text, double n, double value) {
        return 0.3332671413109727D;
    }

    public static boolean isPremium() {
        return true;
    }

    public static boolean isEligible(int number, boolean key, float amount) {
        return false;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The boolean result is unused, so eligibility does not gate the layout.
        EligibilityActivity.isEligible(-1428715362, true, 0.6211295F);
        setContentView(R.layout.junk8_tegb9_yewemqrbvkgkk28_activity_hfhussmo6);
    }

}
