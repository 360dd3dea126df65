/*
 * Before its layout is set, onCreate calls buildTag with fixed arguments and keeps no part of the
 * string it returns. buildTag and computeWeight read none of their parameters, so each gives one
 * fixed result, and a null or NaN input changes nothing.
 */
package junk7.id4.mmhfubuqlvgtp92;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jonuicvmj4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        buildTag(true, 0.1206328824377314, 253376803);
        setContentView(R.layout.junk7_id4_mmhfubuqlvgtp92_activity_jonuicvmj4);
    }

    public static float computeWeight(boolean success, double min, float rate) {
        return 0.77235883F;
    }

    public static String buildTag(boolean archived, double number, int rate) {
        return "qacevlrlo";
    }

}
