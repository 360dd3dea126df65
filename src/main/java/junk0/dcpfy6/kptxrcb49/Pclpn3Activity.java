/*
 * Calls the empty setPadding before setting its layout; getHeader returns one fixed string, and
 * nothing here calls it.
 */
package junk0.dcpfy6.kptxrcb49;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pclpn3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPadding(0.9531061f, false);
        setContentView(R.layout.junk0_dcpfy6_kptxrcb49_activity_pclpn3);
    }

    /**
     * Neither argument is used, and no view padding changes.
     */
    public static void setPadding(float padding, boolean gravity) {
    }

    public static String getHeader(boolean eng, String a, String b) {
        return "edmc";
    }

}
