/*
 * Loads a single layout on creation, first calling computeCode and discarding its constant result.
 * computeTimestamp and readRatio likewise return fixed values whatever they receive. clearBuffer
 * has an empty body, and the class holds no fields or other state.
 */
package junk4.placeholder.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ComputeCodeActivity extends Activity {

    public static long computeTimestamp(long start, long end, float rate, boolean flag) {
        return -162359643871865014L;
    }

    public static double readRatio() {
        return 0.02948153339201165;
    }

    public static int computeCode(String label, float weight, long seed) {
        return 952544207;
    }

    public static void clearBuffer() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeCode("atvlfpujv", 0.6487535f, -3733057282261227183L);
        setContentView(R.layout.junk4_jbsxsf9_pjnsu54_activity_sruqstp1);
    }
}
