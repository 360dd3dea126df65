/*
 * Passes two strings, a double and a long to weighTokens before setting the layout, and ignores
 * the small constant float it returns. Each helper here returns a literal that does not depend on
 * its arguments.
 */
package junk9.iquxb4.quyqa48;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vlqtcsgr5Activity extends Activity {
    /**
     * Neither string is read, so nulls are accepted; e.g. weighTokens(null, 0.0, null, 0L) returns
     * 0.068296015 just as the onCreate call does.
     */
    public static float weighTokens(String curWeightSum, double curWeight, String newWeight, long preBucket) {
        return 0.068296015F;
    }

    public static String labelFor(int newCount) {
        return "poaroypl";
    }

    public static String describeState(int oldWeightSum, float oldWeightSum0, boolean miss) {
        return "iybyeegvsj";
    }

    public static long sampleDelay(boolean outWeights, float oldWeight, long curWeight) {
        return -3651142952688212718L;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String curWeightSum = "apke";
        double curWeight = 0.9827095114305853;
        String newWeight = "qhandksfo";
        long preBucket = -1887997946339144406L;
        weighTokens(curWeightSum, curWeight, newWeight, preBucket);
        setContentView(R.layout.junk9_iquxb4_quyqa48_activity_vlqtcsgr5);
    }
}
