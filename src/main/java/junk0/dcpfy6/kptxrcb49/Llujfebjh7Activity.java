/*
 * Sets its layout first and only then calls getBody, whose result is unused; all three static
 * helpers return constants.
 */
package junk0.dcpfy6.kptxrcb49;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Llujfebjh7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_dcpfy6_kptxrcb49_activity_llujfebjh7);
        getBody();
    }

    public static double getRate() {
        return 0.6240097261413174;
    }

    public static String getBody() {
        return "feo";
    }

    /**
     * None of pid, valid or rate changes the result.
     */
    public static String getLabelText(long pid, boolean valid, double rate) {
        return "vap";
    }

}
