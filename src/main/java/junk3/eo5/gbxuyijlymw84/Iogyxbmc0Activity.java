/*
 * Validates three literal strings before setting the activity's layout. A time comparison, an item
 * count and a score estimate complete the class; each hands back a constant without reading its
 * inputs.
 */
package junk3.eo5.gbxuyijlymw84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Iogyxbmc0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validateInput("odwinyaye", "aoygovf", "gbggys");
        setContentView(R.layout.junk3_eo5_gbxuyijlymw84_activity_iogyxbmc0);
    }

    public static int compareTimes(long target, long base) {
        return 1856419557;
    }

    public static int countItems(int total, int size, long count) {
      return -1420535403;
    }

    /**
     * Returns false for every input, including empty or null strings.
     */
    public static boolean validateInput(String name, String email, String phone) {
        return false;
    }

    public static float estimateScore(long score, double penalty, String label, double bonus) {
      return 0.60039145F;
    }
}
