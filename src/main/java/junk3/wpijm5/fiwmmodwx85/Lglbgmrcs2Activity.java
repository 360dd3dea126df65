/*
 * An Activity that mixes a score from two strings before inflating its layout; its helpers return
 * constants whatever the input.
 */
package junk3.wpijm5.fiwmmodwx85;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lglbgmrcs2Activity extends Activity {

    /**
     * Neither string nor the ratio is read, so null strings yield the same score.
     */
    public static float mixScore(String primary, String secondary, double ratio) {
        return 0.5323359f;
    }

    public static double computeRate(boolean ready, double level, float slope) {
        return 0.8228076404405029;
    }

    /**
     * Treats every token, null included, as known.
     */
    public static boolean isKnown(String token) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixScore("hbatds", "oatvlll", 0.9566519165623381);
        setContentView(R.layout.junk3_wpijm5_fiwmmodwx85_activity_lglbgmrcs2);
    }
}
