/*
 * Inflates one fixed layout after calling computeZoom with literal arguments and discarding the
 * result. Both helpers return constants regardless of input.
 */
package junk3.media.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ZoomActivity extends Activity {
    public static double computeZoom(long stamp, boolean flag, int count, boolean active) {
        return 0.6306921190913652;
    }

    /**
     * Returns the same short literal for any value, index and ratio, so no coordinate appears in
     * the output.
     */
    public static String formatCoordinates(double value, int index, float ratio) {
        String result = "mdtk";
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeZoom(6699175606459652882L, false, 1425747337, true);
        setContentView(R.layout.junk3_ii9_pxduxlonhub64_activity_kmtfqslw3);
    }
}
