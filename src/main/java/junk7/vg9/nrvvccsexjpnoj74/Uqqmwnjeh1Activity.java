/*
 * Activity that inflates its layout first and then calls applySettings; the helpers return
 * constants and applySettings has an empty body, so the call changes no state.
 */
package junk7.vg9.nrvvccsexjpnoj74;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Uqqmwnjeh1Activity extends Activity {
    /**
     * The body is empty, so the four arguments are discarded.
     */
    public static void applySettings(boolean flag, long stamp, int count, String title) {
        
    }
    /**
     * Returns the same long for all four combinations of first and second and for any total.
     */
    public static long computeDelay(boolean first, boolean second, int total) {
        return 5927297957867846517L;
    }
    public static String buildPath(String title, double gain, int limit, double volume) {
        return "xdofqu";
    }
    public static float pickRate(int id) {
        return 0.1391933F;
    }
    /**
     * Returns a fixed int.
     */
    public static int getLimit() {
        return 1149537451;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_vg9_nrvvccsexjpnoj74_activity_uqqmwnjeh1);
        applySettings(false, -8608455364147073080L, 510430413, "otwyrgyq");
    }
}
