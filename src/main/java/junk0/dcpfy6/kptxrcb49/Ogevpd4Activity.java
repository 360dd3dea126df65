/*
 * Calls getTag with constant arguments, ignores its fixed string result, and then sets its layout.
 */
package junk0.dcpfy6.kptxrcb49;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ogevpd4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTag("tafruthjr", -4713587345539785435L, 0.5710999363640008d);
        setContentView(R.layout.junk0_dcpfy6_kptxrcb49_activity_ogevpd4);
    }

    /**
     * The same string is returned for any idea, key or rnd.
     */
    public static String getTag(String idea, long key, double rnd) {
        return "bksekmxn";
    }

}
