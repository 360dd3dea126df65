/*
 * Shows one fixed layout when the activity is created, after first calling computeRatio, whose
 * result onCreate does not keep. The static helpers share no state and read no fields; each
 * returns one fixed literal whatever its arguments are.
 */
package junk7.bsxvnm6.rhwocj63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Abunthefy1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeRatio();
        setContentView(R.layout.junk7_bsxvnm6_rhwocj63_activity_abunthefy1);
    }

    /**
     * Returns the same int on every call, because seed and attempts are never read.
     */
    public static int computeCode(int seed, int attempts) {
        return -1701401576;
    }

    public static double computeScale(int number) {
        return 0.7600361100901998;
    }

    public static double computeRatio() {
        return 0.45230594677422364;
    }

    public static long computeFlagMask(boolean active, boolean visible) {
        return -2385329045947463212L;
    }

}
