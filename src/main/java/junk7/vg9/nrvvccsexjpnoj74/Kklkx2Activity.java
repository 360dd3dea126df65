/*
 * Activity that calls calcMargin with literal values, discards the float, and then inflates its
 * layout.
 */
package junk7.vg9.nrvvccsexjpnoj74;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kklkx2Activity extends Activity {
    /**
     * Returns the same float for any scale, key, flag and score.
     */
    public static float calcMargin(double scale, int key, boolean flag, double score) {
        return 0.8574929F;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calcMargin(0.18193606649948535D, 1994777088, false, 0.4583560985852607D);
        setContentView(R.layout.junk7_vg9_nrvvccsexjpnoj74_activity_kklkx2);
    }
}
