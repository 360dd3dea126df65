/*
 * Shows a fixed layout on creation after calling isActive and dropping the result.
 */
package junk6.spare.panels;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ScoreActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive();
        setContentView(R.layout.junk6_yh7_vyduwcfrfoeejc78_activity_ftrebtvbb3);

    }

    public static boolean isActive() {
        return false;
    }

    /**
     * Returns a fixed float; base, count, bonus and time do not influence it.
     */
    public static float computeScore(float base, int count, boolean bonus, long time) {
        return 0.5240536f;
    }

    /**
     * Does nothing and does not wait for the delay.
     */
    public static void resetState(boolean clear, double delay) {
    }

}
