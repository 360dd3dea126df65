/*
 * On creation, calls showNotice with a fixed string and then sets the layout. The other helpers
 * return constants no matter what they receive.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class NoticeActivity extends Activity {

    public static long deriveBucketId(long hash, long weight, float baseline) {
        return -2882126586531155611L;
    }

    /**
     * The body is empty, so a call with any offset, null included, does nothing.
     */
    public static void showNotice(String offset) {
    }

    public static int codeForLevel(int category) {
        return -1252455462;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNotice("acyddorewc");
        setContentView(R.layout.junk2_nbjkow6_dtcbjerajd29_activity_qamde0);
    }
}
