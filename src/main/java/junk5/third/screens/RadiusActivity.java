/*
 * Sets its layout and then calls getRadius, which returns a fixed float. buildText is not called
 * from onCreate.
 */
package junk5.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RadiusActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_eaqs8_bqcmqnlpcmsfc27_activity_sgnmmegl0);
        RadiusActivity.getRadius();
    }

    /**
     * Returns the same string for any pos or offset and for a null limit or size, because none of
     * them is read.
     */
    public static String buildText(float pos, long offset, String limit, String size) {
        return "rfwgwbvf";
    }

    public static float getRadius() {
        return 0.78922176f;
    }

}
