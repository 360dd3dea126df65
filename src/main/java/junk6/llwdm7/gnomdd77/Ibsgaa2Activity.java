/*
 * Inflates its layout and then calls deriveStamp, whose returned long is dropped.
 */
package junk6.llwdm7.gnomdd77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ibsgaa2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_llwdm7_gnomdd77_activity_ibsgaa2);

        // deriveStamp reads none of these four values and returns the same constant, so this call
        // leaves no trace.
        deriveStamp(0.017917812F, 0.41535040678788604d,
                false, 0.49945354F);
    }

    public static long deriveStamp(float f, double d, boolean z, float f2) {
        return -8870812203012380703L;
    }
}
