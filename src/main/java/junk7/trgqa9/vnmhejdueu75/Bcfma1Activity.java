/*
 * Activity that calls formatHeader, keeps none of its output, and then sets its content view from
 * a layout resource.
 */
package junk7.trgqa9.vnmhejdueu75;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bcfma1Activity extends Activity {
    /**
     * Returns one literal whatever factor is given.
     */
    public static String formatHeader(float factor) {
        return "qdxipke";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatHeader(0.48348534F);
        setContentView(R.layout.junk7_trgqa9_vnmhejdueu75_activity_bcfma1);
    }
}
