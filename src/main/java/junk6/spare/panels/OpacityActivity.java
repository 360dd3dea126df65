/*
 * Shows a fixed layout on creation, then passes a literal alpha to setOpacity.
 */
package junk6.spare.panels;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class OpacityActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_yh7_vyduwcfrfoeejc78_activity_arviybrel1);
        setOpacity(0.9729116f);

    }

    /**
     * The body is empty, so the alpha is not range-checked or applied to any view.
     */
    public static void setOpacity(float alpha) {
    }

    public static void adjustLayout(double width, float scale) {
    }

    /**
     * Returns one float for any name, size, unit or style, nulls included.
     */
    public static float computeMargin(String name, float size, String unit, String style) {
        return 0.69795275f;
    }

}
