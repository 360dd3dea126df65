/*
 * Calls getLabel, drops the fixed string it returns, then inflates the layout.
 */
package junk6.llwdm7.gnomdd77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Igqgrvjvw1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is not stored, so this call does not change what is shown.
        getLabel();
        setContentView(R.layout.junk6_llwdm7_gnomdd77_activity_igqgrvjvw1);
    }

    public static String getLabel() {
        return "lqyghrf";
    }
}
