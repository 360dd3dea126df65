/*
 * Sets a fixed layout after calling computeVolume and discarding its result. isPlaying returns
 * false for any interval, buildCaption returns a fixed string and computeVolume a fixed double,
 * and none of them reads its arguments.
 */
package junk3.media.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class VolumeActivity extends Activity {
    /**
     * Start and end are never compared, so a reversed interval also yields false.
     */
    public static boolean isPlaying(float ratio, double value, long start, long end) {
        return false;
    }

    public static String buildCaption(long stamp, double first, double second) {
        String result = "shwbigic";
        return result;
    }

    public static double computeVolume(float level, long stamp, float factor, boolean active) {
        return 0.8837038292751033;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeVolume(0.04080993f, -3421526343444955106L, 0.7369183f, true);
        setContentView(R.layout.junk3_ii9_pxduxlonhub64_activity_ckqej2);
    }
}
