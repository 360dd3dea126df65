/*
 * Calls getLimit with fixed arguments and drops the result before setting its layout; isValid is
 * true for every input, and nothing here calls it.
 */
package junk0.dcpfy6.kptxrcb49;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xlbtg1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLimit(false, 0.04371226f, -859809638, 0.95957047f);
        setContentView(R.layout.junk0_dcpfy6_kptxrcb49_activity_xlbtg1);
    }

    public static boolean isValid(double length, double otherLength, int count,
                               double perLength) {
        return true;
    }

    /**
     * All four arguments are ignored, and the result is one positive constant.
     */
    public static int getLimit(boolean value, float threshold, int startIndex, float total) {
        return 891028629;
    }

}
