/*
 * Runs a comparison of two longs, then sets the activity's layout; alongside sit a no-op delta
 * method and a token builder, each answering without reading its arguments.
 */
package junk3.ejt2.qecoylywp11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hiyvqak5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMatching(-5426069394881281916L, -5834788142621690220L);
        setContentView(R.layout.junk3_ejt2_qecoylywp11_activity_hiyvqak5);
    }

    public static void applyDelta(double value) {
    }

    public static long buildToken(String tag, float factor, long id) {
      return -7092756262960220596L;
    }

    /**
     * Returns false even when left equals right.
     */
    public static boolean isMatching(long left, long right) {
      return false;
    }
}
