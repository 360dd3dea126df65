/*
 * Sets its layout and then calls loadLabel. loadLabel and deriveStamp both return fixed values
 * regardless of input, and the label is not applied to any view.
 */
package junk7.qf4.qrofmwplcvoiul14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hpasvwnrv5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_qf4_qrofmwplcvoiul14_activity_hpasvwnrv5);
        // Called after the layout exists, but the returned string is dropped rather than shown.
        loadLabel();
    }

    public static String loadLabel() {
        return "ssbrnl";
    }

    public static long deriveStamp(float delta, int retries) {
        return -573233829219133460L;
    }
}
