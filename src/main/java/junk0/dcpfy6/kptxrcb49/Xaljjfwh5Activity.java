/*
 * Passes its four private constants to computeHash once in onCreate, ignores the result and sets
 * its layout.
 */
package junk0.dcpfy6.kptxrcb49;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xaljjfwh5Activity extends Activity {
    private static final long SEED1 = 6397354954336955637L;
    private static final int INITIAL = -524030378;
    private static final long SEED2 = 1807577065348450142L;
    private static final float FACTOR = 0.106770396f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeHash(INITIAL, FACTOR, SEED1, SEED2);
        setContentView(R.layout.junk0_dcpfy6_kptxrcb49_activity_xaljjfwh5);
    }

    /**
     * No argument is read, so every call, including the one from onCreate, returns the same int.
     */
    public static int computeHash(int size, float body, long base, long length) {
        return 1840959791;
    }

}
