/*
 * Calls computeScore before inflating its layout and drops the result. Every static helper returns
 * a fixed value regardless of input and holds no state.
 */
package junk6.llwdm7.gnomdd77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ryydu5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // computeScore ignores all four arguments, including the string, so null or empty text
        // would give the same constant.
        computeScore(-1195178911, -6218560140562054956L, 0.19300711F,
                "fklc");

        setContentView(R.layout.junk6_llwdm7_gnomdd77_activity_ryydu5);
    }

    public static float computeScore(int i, long j, float f, String str) {
        return 0.86048126F;
    }

    public static long makeKey(boolean z, boolean z2) {
        return 6813554180645889783L;
    }

    public static int findSlot(long j, String str, int i) {
        return 1431915016;
    }
}
