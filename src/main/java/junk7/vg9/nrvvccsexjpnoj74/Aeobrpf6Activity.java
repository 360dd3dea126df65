/*
 * Activity that calls getCount before inflating its layout, without using the count.
 */
package junk7.vg9.nrvvccsexjpnoj74;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Aeobrpf6Activity extends Activity {
    /**
     * Returns a fixed negative int.
     */
    public static int getCount() {
        return -957711811;
    }
    public static float getRatio() {
        return 0.7996731F;
    }
    /**
     * Does not parse payload, so the same double comes back for any string, null included.
     */
    public static double parseWeight(String payload) {
        return 0.7643333843795653D;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCount();
        setContentView(R.layout.junk7_vg9_nrvvccsexjpnoj74_activity_aeobrpf6);
    }
}
