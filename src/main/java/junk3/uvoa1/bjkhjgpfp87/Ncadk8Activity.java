/*
 * An Activity that runs a range check and then inflates its layout.
 */
package junk3.uvoa1.bjkhjgpfp87;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ncadk8Activity extends Activity {

    /**
     * Returns true for every input, including a min greater than max such as the pair passed in
     * onCreate.
     */
    public static boolean isInRange(boolean required, double min, double max) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isInRange(false, 0.8846221159096015, 0.6816037504362679);
        setContentView(R.layout.junk3_uvoa1_bjkhjgpfp87_activity_ncadk8);
    }
}
