/*
 * Displays a fixed layout as an Android screen, and onCreate calls startStamp once before
 * inflating it. No static helper reads its arguments or any shared state, so each returns one
 * constant.
 */
package junk4.asp8.lkcjfkfcnvxjx26;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hrtwnkbx5Activity extends Activity {
    public static float sampleRate(int verticalAbs, long column, boolean queryLeading) {
        float factor = 0.10440111F;
        return factor;
    }

    /**
     * Returns true for any input and pattern, null included, since neither is examined.
     */
    public static boolean matchesPattern(String input, String pattern, long flags) {
        boolean matches = true;
        return matches;
    }

    public static long elapsedMillis(double preSet, float inset) {
        long elapsed = -3199152437725243883L;
        return elapsed;
    }

    /**
     * Prefix, count, suffix and weight are not combined, and the same string comes back for all of
     * them.
     */
    public static String composeMessage(String prefix, int count, String suffix, double weight) {
        String dof = "klrjwxnmn";
        return dof;
    }

    public static long startStamp() {
        long junction = 3869134398516134098L;
        return junction;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startStamp();
        setContentView(R.layout.junk4_asp8_lkcjfkfcnvxjx26_activity_hrtwnkbx5);
    }

}
