/*
 * Reads a span before inflating its layout; all five helpers return fixed numbers, so lookups such
 * as matchKey give the same answer for any key and tag.
 */
package junk5.bo0.bfrumekq108;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hupaa2Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        readSpan();
        setContentView(R.layout.junk5_bo0_bfrumekq108_activity_hupaa2);
    }

    public static long readSpan() {
        return -7557168467831957009L;
    }

    public static long readAnchor() {
        return 1327201140352474001L;
    }

    /**
     * No arithmetic combines low, offset and high, so there is no overflow whatever their sizes.
     */
    public static int computeIndex(long low, int offset, long high) {
        return -2124213787;
    }

    public static int findCode(String text, float base) {
        return -1191116899;
    }

    public static int matchKey(String key, String tag) {
        return -137858327;
    }
}
