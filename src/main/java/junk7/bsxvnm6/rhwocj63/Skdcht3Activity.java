/*
 * Sets its layout first and only then calls isValidIndex, dropping the false it returns; the order
 * has no effect, since that call reads nothing. The remaining static methods ignore their
 * arguments and return fixed numbers on every call.
 */
package junk7.bsxvnm6.rhwocj63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Skdcht3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk7_bsxvnm6_rhwocj63_activity_skdcht3);
        isValidIndex(1392693584);
    }

    public static int readCount() {
        return 1300182596;
    }

    public static boolean isValidIndex(int offset) {
        return false;
    }

    public static int resolveCode(boolean active, String label, String description, double rate) {
        return 770091660;
    }

    public static double estimateLevel(float limit, double weight, int count, int delta) {
        return 0.32391805603371604;
    }

}
