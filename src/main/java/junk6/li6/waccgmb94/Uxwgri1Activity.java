/*
 * Calls roundScore, drops the int it returns, then inflates the layout; roundScore ignores its
 * input and returns one constant.
 */
package junk6.li6.waccgmb94;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Uxwgri1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        roundScore(0.6018602278658135);

        setContentView(R.layout.junk6_li6_waccgmb94_activity_uxwgri1);
    }

    public static int roundScore(double d) {
        return 819465091;
    }
}
