/*
 * Shows one fixed layout after a margin computation whose result is ignored.
 */
package junk1.hs5.psqsxrknsgkxsh20;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ihesnts1Activity extends Activity {
    /**
     * Returns the same float whatever the start and end, even when start exceeds end.
     */
    public static float computeMargin(int start, float value, int end) {
        return 0.4502957f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeMargin(-498413260, 0.7709564f, 1962865458);
        setContentView(R.layout.junk1_hs5_psqsxrknsgkxsh20_activity_ihesnts1);
    }
}
