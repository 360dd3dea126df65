/*
 * Calls getHeadline and discards its string, then sets its layout; each of the five static getters
 * returns one fixed value and ignores any arguments.
 */
package junk0.acvjq7.kiopxxkingmx42;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jdjyfk5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getHeadline();
        setContentView(R.layout.junk0_acvjq7_kiopxxkingmx42_activity_jdjyfk5);
    }

    public static double getWeight(int seed) {
        return 0.8984160565185761d;
    }

    /**
     * The name is not read, so the same negative long comes back for null or for any string.
     */
    public static long getDuration(String name) {
        return -4088348613765792091L;
    }

    public static String getHeadline() {
        return "afqmqgbqn";
    }

    public static String getSummary(float a, float b) {
        return "qcpw";
    }

    public static int getPriority(boolean flag) {
        return -552719085;
    }
}
