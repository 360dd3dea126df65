package junk0.qr0.dbdfp0;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pyyalf3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOrigin(-333539746, 295002941);
        setContentView(R.layout.junk0_qr0_dbdfp0_activity_pyyalf3);

    }

    public static void refresh() {

    }

    /**
     * Returns false for any threshold and separator, null included.
     */
    public static boolean isReady(float threshold, String separator) {
        return false;
    }

    public static long getOrigin(int delay, int slot) {
        return -8871985335227491613L;
    }

    public static void applyStyle(String base, float factor) {

    }
}
