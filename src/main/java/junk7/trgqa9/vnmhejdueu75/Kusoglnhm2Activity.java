/*
 * Activity that runs validateInput once in onCreate, ignoring its result, then inflates its
 * layout.
 */
package junk7.trgqa9.vnmhejdueu75;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kusoglnhm2Activity extends Activity {
    /**
     * Always true because none of the four arguments is examined, so no input is ever rejected.
     */
    public static boolean validateInput(boolean flag, String label, String title, long stamp) {
        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validateInput(true, "yrviee", "defhmu", -4124708805152670918L);
        setContentView(R.layout.junk7_trgqa9_vnmhejdueu75_activity_kusoglnhm2);
    }
}
