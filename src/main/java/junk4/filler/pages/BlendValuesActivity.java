/*
 * Sets a fixed layout when created, after calling blendValues and ignoring its result. Every
 * helper returns a constant independent of its parameters: two return fixed strings and two return
 * fixed doubles, and labelTitle takes no parameters at all.
 */
package junk4.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class BlendValuesActivity extends Activity {

    public static String tagKind(double ratio, boolean flag) {
        return "vdmrvuteq";
    }

    public static String labelTitle() {
        return "ukcnenkev";
    }

    public static double weighRatio(float scale, String name, String unit) {
        return 0.34813473059220257;
    }

    public static double blendValues(double first, String label, double second) {
        return 0.29707251103890187;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // blendValues reads neither the label string nor the two doubles.
        blendValues(0.8924459330969675, "kcogkgos", 0.1003653745719072);
        setContentView(R.layout.junk4_jupan6_dumlcpwyv23_activity_exqscmx7);
    }
}
