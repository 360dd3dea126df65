/*
 * Displays one layout. onCreate first calls calcScore, which ignores its three arguments and
 * returns a constant, so the discarded result cannot affect the screen.
 */
package junk5.wsk0.fnhuocfemhehhi70;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Cecnj2Activity extends Activity {

    public static int calcScore(long j, double d, long j2) {
        return 688759016;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calcScore(-7622280875835943425L, 0.6729470337849051, -3138296173565642882L);
        setContentView(R.layout.junk5_wsk0_fnhuocfemhehhi70_activity_cecnj2);
    }
}
