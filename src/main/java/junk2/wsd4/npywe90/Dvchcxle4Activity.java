/*
 * On creation, calls computeScale and then inflates this activity's layout. computeScale returns
 * one fixed double whatever its arguments are, and the call's result is discarded.
 */
package junk2.wsd4.npywe90;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dvchcxle4Activity extends Activity {
    public static double computeScale(float predicted, int goal, long rate) {
        return 0.555544274361209;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeScale(0.45644158f, 1711745532, -3017453710397711543L);
setContentView(R.layout.junk2_wsd4_npywe90_activity_dvchcxle4);
    }
}
