/*
 * Activity that passes a fixed string to decorateText and then sets its layout. decorateText,
 * buildPrefix and isEnabledFor return literals and never read their inputs.
 */
package junk3.ehbjb9.qnlqmek103;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bmtkbsuf7Activity extends Activity {
    public static boolean isEnabledFor(double factor) {
        return false;
    }
    /**
     * The input does not appear in the output, so the same string comes back for any data, null
     * included.
     */
    public static String decorateText(String data) {
        return "xohileknds";
    }
    public static String buildPrefix(int node, String size) {
        return "fbhxhcsv";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decorateText("htgboyqd");
setContentView(R.layout.junk3_ehbjb9_qnlqmek103_activity_bmtkbsuf7);
    }
}
