/*
 * Shows a fixed layout on creation, then calls computeAlpha and discards the float; each static
 * helper returns a literal that does not depend on its arguments.
 */
package junk6.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class AlphaActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk6_wdaeoq1_plkuncofcpbb68_activity_iloxkih0);
        computeAlpha(true, 0.13793193747515964, 1435057680763930820L, true);

    }

    /**
     * The result is the same float even when visible is false or fade is set.
     */
    public static float computeAlpha(boolean visible, double progress, long duration, boolean fade) {
        return 0.77689064f;
    }

    public static double sampleRate(long start, long end, String name) {
        return 0.5886100046573137;
    }

    /**
     * A null label is accepted, since the method never touches it.
     */
    public static int hashLabel(String label, double seed) {
        return 485072367;
    }

}
