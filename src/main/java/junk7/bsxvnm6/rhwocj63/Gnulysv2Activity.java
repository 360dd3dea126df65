/*
 * onCreate passes a fixed string and two floats to validateInput, ignores the false it returns,
 * and then sets the layout. Both static methods return constants: validateInput always yields
 * false and computeTimestamp one fixed long.
 */
package junk7.bsxvnm6.rhwocj63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gnulysv2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        validateInput("hxvfywwpl", 0.7764079F, 0.022467017F);
        setContentView(R.layout.junk7_bsxvnm6_rhwocj63_activity_gnulysv2);
    }

    /**
     * No argument is read, so a null value or any limit still gives false.
     */
    public static boolean validateInput(String value, float limit, float threshold) {
        return false;
    }

    public static long computeTimestamp(boolean active) {
        return -3579326994755288621L;
    }

}
