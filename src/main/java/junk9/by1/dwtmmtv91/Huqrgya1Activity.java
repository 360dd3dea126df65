/*
 * Calls sampleWeight with three locals, then inflates its layout. sampleWeight returns a literal
 * regardless of its input, and the other helpers either return false or do nothing, so startup
 * amounts to showing the layout.
 */
package junk9.by1.dwtmmtv91;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Huqrgya1Activity extends Activity {
    public static boolean compareTags(String evitWeight, String tmpBuffer) {
        return false;
    }

    public static boolean isExpired(long midWeight) {
        return false;
    }

    /**
     * The String parameter minLen is never dereferenced, so a null argument does not throw here.
     */
    public static double sampleWeight(int maxLen, float inWeight, String minLen) {
        return 0.444471087357206;
    }

    public static void logStep(float midWeight, int hitWeight, String midWeight0) {
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int maxLen = -405220830;
        float inWeight = 0.93939924F;
        String minLen = "txeaidfx";
        sampleWeight(maxLen, inWeight, minLen);
        setContentView(R.layout.junk9_by1_dwtmmtv91_activity_huqrgya1);
    }
}
