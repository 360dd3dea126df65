/*
 * Sets its layout after calling isPositive on a negative long and ignoring the fixed answer.
 * checkFlag and hashName likewise return literals.
 */
package junk9.nlxoir1.xvbfvvlpbs15;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Exhgrirw8Activity extends Activity {
    public static boolean checkFlag(boolean keyEntries) {
        return false;
    }

    /**
     * The argument is not read; the result is true for every long.
     */
    public static boolean isPositive(long keyEntries) {
        return true;
    }

    public static long hashName(String keyEntries) {
        return -9115721879023642443L;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long missCount = -3086824117750841623L;
        isPositive(missCount);
        setContentView(R.layout.junk9_nlxoir1_xvbfvvlpbs15_activity_exhgrirw8);
    }
}
