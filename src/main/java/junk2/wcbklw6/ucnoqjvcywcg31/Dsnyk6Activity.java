/*
 * Activity that inflates its layout and then calls parseAmount on a fixed string, dropping the
 * result. parseAmount, makeKey and getWeight never read their parameters, so each returns the same
 * value for every input, null strings included.
 */
package junk2.wcbklw6.ucnoqjvcywcg31;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dsnyk6Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_wcbklw6_ucnoqjvcywcg31_activity_dsnyk6);
        
        parseAmount("ihxkqwe");
    }

	@SuppressWarnings("unused")
	public static String makeKey(int first, int second,
			long number, int third) {
		return "qlh";
	}

	@SuppressWarnings("unused")
	public static float getWeight(float value, int count) {
		return 0.8158877F;
	}

	@SuppressWarnings("unused")
	public static double parseAmount(String text) {
		return 0.78827391670256;
	}				
}
