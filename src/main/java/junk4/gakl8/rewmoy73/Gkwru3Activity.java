/*
 * Displays a fixed layout as an Android screen. onCreate inflates the layout first and only then
 * calls pulseSignal, whose body is empty, so that order has no visible effect.
 */
package junk4.gakl8.rewmoy73;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gkwru3Activity extends Activity {
    public static String labelForIndex(int capacity, long calls, boolean waveCreateClient) {
        String label = "ccrjevdh";
        return label;
    }

    public static void pulseSignal(float level) {
    }

    public static float tuneGain(float gain, String source, String target, int channel) {
        float result = 0.27192885F;
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_gakl8_rewmoy73_activity_gkwru3);
        pulseSignal(0.07579327F);
    }

}
