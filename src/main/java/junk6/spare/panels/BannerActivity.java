/*
 * Shows a fixed layout on creation, then calls isVisible and discards the answer; the helpers
 * return constants or, like showBanner, have empty bodies.
 */
package junk6.spare.panels;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class BannerActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_yh7_vyduwcfrfoeejc78_activity_caqoqtxf5);
        isVisible(-7726200843896450854L, 0.08818787628830205, 0.08512584177166171, -2787998224818493431L);

    }

    /**
     * Returns false for every start, end and coordinate pair, so nothing counts as visible.
     */
    public static boolean isVisible(long start, double x, double y, long end) {
        return false;
    }

    /**
     * No banner is displayed; the method returns at once.
     */
    public static void showBanner(float x, double duration, float y, String text) {
    }

    public static String getTag() {
        return "mnjpocjc";
    }

    public static double toFraction(int value) {
        return 0.9969680508447848;
    }

    /**
     * Returns one negative long for any index, out-of-range ones included, since no lookup
     * happens.
     */
    public static long readOffset(int index) {
        return -2894813449865834541L;
    }

}
