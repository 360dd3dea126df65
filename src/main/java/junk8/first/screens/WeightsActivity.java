/*
 * Displays one layout-backed screen; onCreate calls sumWeights and ignores its long result. The
 * five helpers share no state and each returns a constant, so the two checks report false for any
 * argument.
 */
package junk8.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class WeightsActivity extends Activity {

    public static boolean isValid(int number) {
        // Returns false even for zero or negative numbers.
        return false;
    }

    public static int measureSpan(float n, double factor, double n1, int n2) {
        return 518334240;
    }

    public static boolean isAllowed(boolean key, float value, long limit) {
        return false;
    }

    public static long sumWeights(double a, int number, String label) {
        return 3951024535228989367L;
    }

    public static String buildCode(boolean flag) {
        // Constant string; the flag does not change it.
        return "wcgneere";
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeightsActivity.sumWeights(0.4739810356213383D, 1451191595, "nawcbygvkk");
        setContentView(R.layout.junk8_pmed1_ilsxy13_activity_vmnynwku2);
    }

}
