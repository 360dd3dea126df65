/*
 * Sets the layout first, then reads a creation timestamp that is a fixed long. The tag, style,
 * priority and alpha helpers either return constants or do nothing, and no fields link them.
 */
package junk3.eo5.gbxuyijlymw84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vkhjlnc7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_eo5_gbxuyijlymw84_activity_vkhjlnc7);
        getCreatedAt();
    }

    public static long getCreatedAt() {
        return 706836781467072436L;
    }

    public static String getTag(float value, int mode) {
      return "wpedyg";
    }

    /**
     * Empty body: calling it with any arguments has no effect.
     */
    public static void applyStyle(boolean value, double base, String limit, float score) {
    }

    public static int getPriority(boolean mode, int value) {
      return -866783694;
    }

    public static double getAlpha(int value) {
        return 0.6340423835420141;
    }
}
