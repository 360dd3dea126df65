/*
 * Sets up the screen from its layout resource after calling measureSpan with four local values.
 * measureSpan, like every other static helper here, ignores its inputs and returns a literal, so
 * the call changes nothing before the layout is set.
 */
package junk9.by1.dwtmmtv91;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bccxb5Activity extends Activity {
    /**
     * Gives 0.9121192501978518 whatever the arguments, e.g. measureSpan(0F, 0F, 0, 0.0) returns
     * the same value as the call in onCreate.
     */
    public static double measureSpan(float newWeight, float missCount, int totalMiss, double oldWeight) {
        return 0.9121192501978518;
    }

    public static double scaleFactor(float newWeight) {
        return 0.14775766177557903;
    }

    public static float blendWeight(float newWeight, float newWeight0, double cacheEntries) {
        return 0.4613433F;
    }

    public static boolean isMatched(String cacheEntries, float missCount, double floor) {
        return false;
    }

    public static int pickIndex(boolean inSample) {
        return -959772725;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float newWeight = 0.6637545F;
        float missCount = 0.23477393F;
        int totalMiss = -1854808542;
        double oldWeight = 0.8518848613797798;
        measureSpan(newWeight, missCount, totalMiss, oldWeight);
        setContentView(R.layout.junk9_by1_dwtmmtv91_activity_bccxb5);
    }
}
