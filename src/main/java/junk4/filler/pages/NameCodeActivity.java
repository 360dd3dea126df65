/*
 * Shows one layout when created. nameCode returns a fixed string, checkLimit returns true for any
 * limit, and scaleIndex returns the same double for every index. onCreate calls nameCode and drops
 * its value.
 */
package junk4.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class NameCodeActivity extends Activity {

    public static boolean checkLimit(float limit) {
        return true;
    }

    public static String nameCode() {
        return "sqo";
    }

    public static double scaleIndex(int index) {
        return 0.019566198248907263;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameCode();
        setContentView(R.layout.junk4_jupan6_dumlcpwyv23_activity_jlkph0);
    }
}
