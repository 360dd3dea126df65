/*
 * Activity that sets its layout first and then calls computeOpacity, discarding the float it
 * returns.
 */
package junk2.byma6.aofmljnuyogm43;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bhkyxc0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_byma6_aofmljnuyogm43_activity_bhkyxc0);
        computeOpacity(0.8549212440055681, -1389967040, "hfvnoeqfl", 0.4409005697098265);
    }

    /**
     * Returns one literal long for every combination of the three ints and the flag.
     */
    public static long computeMark(int first, int second, boolean flag, int third) {
        return 4774577193047430028L;
    }

    /**
     * The label and both doubles are never read, so NaN or null inputs still give the same float.
     */
    public static float computeOpacity(double first, int count, String label, double second) {
        return 0.80730516F;
    }
}
