/*
 * Calls getPrefix before inflating its layout. getPrefix returns one string literal for any limit
 * and magnitude, including the negative magnitude passed here.
 */
package junk5.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class PrefixActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefixActivity.getPrefix(0.8121639081357428, -244825789);
        setContentView(R.layout.junk5_eaqs8_bqcmqnlpcmsfc27_activity_pskvsjjjq2);
    }

    public static String getPrefix(double limit, int magnitude) {
        return "aimv";
    }

}
