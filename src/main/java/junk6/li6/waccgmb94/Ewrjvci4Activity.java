/*
 * Shows one screen by inflating its layout in onCreate, then runs a static label check whose
 * result is dropped.
 */
package junk6.li6.waccgmb94;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ewrjvci4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_li6_waccgmb94_activity_ewrjvci4);

        checkLabel("qqlwq", 0.96757835F);
    }

    /**
     * Returns true for every label and value, null and NaN included, because neither argument is
     * read.
     */
    public static boolean checkLabel(String s, float f) {
        return true;
    }
}
