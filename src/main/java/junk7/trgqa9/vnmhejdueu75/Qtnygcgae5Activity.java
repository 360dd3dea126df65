/*
 * Activity that calls labelFor with a literal key, drops the string it returns, and inflates its
 * layout.
 */
package junk7.trgqa9.vnmhejdueu75;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qtnygcgae5Activity extends Activity {
    /**
     * Every key maps to the same string.
     */
    public static String labelFor(int key) {
        return "ifrhmjiy";
    }
    /**
     * The body is empty, so factor is not used.
     */
    public static void resetGain(double factor) {
        
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labelFor(117434191);
        setContentView(R.layout.junk7_trgqa9_vnmhejdueu75_activity_qtnygcgae5);
    }
}
