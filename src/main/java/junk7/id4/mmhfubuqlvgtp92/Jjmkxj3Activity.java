/*
 * Calls selectMode with true and false, drops the int it returns, then inflates its layout.
 * selectMode and formatStatus ignore their parameters, so the mode and the status text are the
 * same fixed values on every call.
 */
package junk7.id4.mmhfubuqlvgtp92;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jjmkxj3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selectMode(true, false);
        setContentView(R.layout.junk7_id4_mmhfubuqlvgtp92_activity_jjmkxj3);
    }

    public static String formatStatus(boolean selected, double delta) {
        return "jemlbakaa";
    }

    public static int selectMode(boolean selected, boolean written) {
        return 122310532;
    }

}
