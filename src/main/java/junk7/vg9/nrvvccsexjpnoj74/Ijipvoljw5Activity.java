/*
 * Activity that calls checkAccess, ignores its answer, and inflates its layout; all five static
 * helpers return constants.
 */
package junk7.vg9.nrvvccsexjpnoj74;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ijipvoljw5Activity extends Activity {
    /**
     * Always false, whatever title, flag or id are given.
     */
    public static boolean checkAccess(String title, boolean flag, int id) {
        return false;
    }
    /**
     * Always false for any scale and label.
     */
    public static boolean matchesPattern(double scale, String label) {
        return false;
    }
    /**
     * Returns the same long on every call, so successive calls never yield different ids.
     */
    public static long nextId() {
        return 3461650284489800171L;
    }
    public static float computeFactor(boolean flag, int id, long offset, long total) {
        return 0.027089357F;
    }
    public static float adjustLevel(int count) {
        return 0.4907487F;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAccess("iqa", true, -1743274115);
        setContentView(R.layout.junk7_vg9_nrvvccsexjpnoj74_activity_ijipvoljw5);
    }
}
