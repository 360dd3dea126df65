/*
 * Activity that calls computeBucket with a literal count and time, discards the int it returns,
 * and then sets its layout.
 */
package junk1.rm1.novftbxubg1;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hrswxhc3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeBucket(1921358499, 2347186982731088230L);
        setContentView(R.layout.junk1_rm1_novftbxubg1_activity_hrswxhc3);
    }

    public static int computeBucket(int count, long time) {
        return -1473502569;
    }

    /**
     * Returns false on every call, and nothing in this class holds an active state.
     */
    public static boolean isActive() {
        return false;
    }
}
