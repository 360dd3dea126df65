/*
 * Inflates its layout first and then calls describeMode with four locals, discarding the constant
 * string it returns. lookupScore likewise returns a fixed float without reading its arguments.
 */
package junk9.by1.dwtmmtv91;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jgymcqioy3Activity extends Activity {
    /**
     * Neither String argument is read, so null values are accepted without error.
     */
    public static float lookupScore(String missCount, long midWeight, String hitWeight, boolean midCount) {
        return 0.5520179F;
    }

    public static String describeMode(float preBucket, double endWeight, boolean hitWeight, long evitWeight) {
        return "nem";
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_by1_dwtmmtv91_activity_jgymcqioy3);
        float preBucket = 0.23984641F;
        double endWeight = 0.42279012896763035;
        boolean hitWeight = true;
        long evitWeight = 6595292789126507799L;
        describeMode(preBucket, endWeight, hitWeight, evitWeight);
    }
}
