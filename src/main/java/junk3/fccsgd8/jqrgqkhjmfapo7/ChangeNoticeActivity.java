/*
 * Shows a single fixed layout when the activity is created, after calling a static method whose
 * body is empty. The other static methods each return a constant, whatever arguments they get.
 */
package junk3.fccsgd8.jqrgqkhjmfapo7;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ChangeNoticeActivity extends Activity {
    /**
     * Returns the same double for every value and factor, so callers cannot tell inputs apart from
     * the result.
     */
    public static double estimateRatio(double value, float factor) {
        return 0.6040366315859335;
    }

    public static int sampleLevel(float level, boolean enabled) {
        return 1694413692;
    }

    public static void notifyChange(int from, int to) {

    }

    public static int countItems(long total, String first, String second) {
        return 1858646093;
    }

    public static int getDefaultColor() {
        return 733789754;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, but notifyChange has an empty body, so nothing on screen
        // depends on it.
        notifyChange(-1712322725, -335536452);
        setContentView(R.layout.junk3_fccsgd8_jqrgqkhjmfapo7_activity_fnchyfmvm0);
    }
}
