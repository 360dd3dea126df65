/*
 * Shows one fixed layout after calling isReady with literal arguments. Every static helper returns
 * a fixed value independent of its parameters, so callers get identical results on every call.
 */
package junk3.fccsgd8.jqrgqkhjmfapo7;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class TitleActivity extends Activity {
    /**
     * Returns a constant instead of reading a clock, so repeated calls give the same value.
     */
    public static long getTimestamp() {
        return 711060759115305934L;
    }

    public static String formatTitle(String text, double scale) {
        String result = "eaewpttwn";
        return result;
    }

    public static boolean isReady(long stamp, String tag) {
        return true;
    }

    /**
     * Returns a negative constant, so a caller using the result as a delay must handle a value
     * below zero.
     */
    public static long calculateDelay(float ratio, double scale, String tag, int count) {
        return -4671031637559049429L;
    }

    public static float measureWeight(String label, boolean flag, float ratio, boolean active) {
        return 0.4140967f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady(1374987912082468195L, "cbxvkpaeom");
        setContentView(R.layout.junk3_fccsgd8_jqrgqkhjmfapo7_activity_epdqlul1);
    }
}
