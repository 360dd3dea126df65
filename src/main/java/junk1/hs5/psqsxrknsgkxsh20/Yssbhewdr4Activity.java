/*
 * Shows a fixed layout after calling computeRate and dropping its result.
 */
package junk1.hs5.psqsxrknsgkxsh20;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Yssbhewdr4Activity extends Activity {
    /**
     * Gives one constant for any input value.
     */
    public static float computeRate(double value) {
        return 0.8057857f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRate(0.5301617580911807d);
        setContentView(R.layout.junk1_hs5_psqsxrknsgkxsh20_activity_yssbhewdr4);
    }
}
