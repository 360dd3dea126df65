/*
 * Activity that inflates its layout in onCreate and then calls measureScale, discarding the fixed
 * float it returns.
 */
package junk7.sohhx3.ytbgnsvcymr114;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jxvspge5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_sohhx3_ytbgnsvcymr114_activity_jxvspge5);
        measureScale();
    }
    /**
     * Always returns the same constant and takes no input.
     */
    public static float measureScale() {
        return 0.15110761F;
    }
}
