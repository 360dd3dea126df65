/*
 * Activity that calls computeBlend, which returns a fixed float regardless of amount or flag,
 * discards that value, and then inflates its layout.
 */
package junk1.rm1.novftbxubg1;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qpnoedsr4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeBlend(0.90706116F, true);
        setContentView(R.layout.junk1_rm1_novftbxubg1_activity_qpnoedsr4);
    }

    public static float computeBlend(float amount, boolean flag) {
        return 0.8373008F;
    }
}
