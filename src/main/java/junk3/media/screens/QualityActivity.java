/*
 * Inflates one fixed layout after calling selectQuality with literal arguments. getCodecId,
 * getAspectRatio and selectQuality each return a constant without reading their parameters.
 */
package junk3.media.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class QualityActivity extends Activity {
    /**
     * A null name or tag is accepted, since neither is read.
     */
    public static long getCodecId(String name, String tag) {
        return -8581297609820312293L;
    }

    public static float getAspectRatio(double value) {
        return 0.14821035f;
    }

    /**
     * Returns the same negative int for every flag, stamp and value.
     */
    public static int selectQuality(boolean flag, long stamp, double value) {
        return -1473638485;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectQuality(false, 3518091547021603548L, 0.5047443351922132);
        setContentView(R.layout.junk3_ii9_pxduxlonhub64_activity_eqgtcvg1);
    }
}
