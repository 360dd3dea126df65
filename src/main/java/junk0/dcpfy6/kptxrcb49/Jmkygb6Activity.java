/*
 * Sets its layout after a call to getMessage whose fixed string result is ignored; getSeed returns
 * one constant long.
 */
package junk0.dcpfy6.kptxrcb49;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jmkygb6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMessage(false);
        setContentView(R.layout.junk0_dcpfy6_kptxrcb49_activity_jmkygb6);
    }

    public static long getSeed() {
        return 2340468229789778115L;
    }

    /**
     * The show flag has no effect on the returned text.
     */
    public static String getMessage(boolean show) {
        return "ckmmyjilh";
    }

}
