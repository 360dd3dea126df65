/*
 * Passes two false flags to mergeFlags, which returns false for all four input combinations, then
 * shows the layout.
 */
package junk9.by1.dwtmmtv91;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xsofj2Activity extends Activity {
    public static boolean mergeFlags(boolean tmpBuffer, boolean oldWeight) {
        return false;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean tmpBuffer = false;
        boolean oldWeight = false;
        mergeFlags(tmpBuffer, oldWeight);
        // The layout is set after the call, but since mergeFlags touches no state, putting it
        // before would give the same screen.
        setContentView(R.layout.junk9_by1_dwtmmtv91_activity_xsofj2);
    }
}
