/*
 * Activity that shows a layout resource; on creation it first calls buildLabel, whose constant
 * result is not kept, then inflates the layout.
 */
package junk7.sohhx3.ytbgnsvcymr114;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hucxglg0Activity extends Activity {
    /**
     * Returns the same literal for every argument, since none of the four parameters is read.
     */
    public static String buildLabel(float factor, String title, long stamp, boolean flag) {
        return "aagyygnlb";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLabel(0.88709337F, "rpyd", -7333015198254713187L, true);
        setContentView(R.layout.junk7_sohhx3_ytbgnsvcymr114_activity_hucxglg0);
    }
}
