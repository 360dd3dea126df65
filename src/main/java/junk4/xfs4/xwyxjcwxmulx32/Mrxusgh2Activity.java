/*
 * Calls canProcess with literal values and ignores the result, then sets the layout; the other two
 * helpers return constants.
 */
package junk4.xfs4.xwyxjcwxmulx32;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mrxusgh2Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		canProcess(2414668231040287043L, 465558903);

		setContentView(R.layout.junk4_xfs4_xwyxjcwxmulx32_activity_mrxusgh2);
	}

	/**
	 * Always true; the values passed in are not checked.
	 */
	public static boolean canProcess(long time, int count){
		return true;
	}

	/**
	 * No range test happens: all four arguments are ignored and the answer is false.
	 */
	public static boolean isInRange(float factor, long time, float secondFactor, float thirdFactor){
		return false;
	}

	/**
	 * text is not formatted; a fixed literal comes back.
	 */
	public static String formatLabel(String text, long time){
		String label = "wbejfkl";
		return label;
	}
	
	
}
