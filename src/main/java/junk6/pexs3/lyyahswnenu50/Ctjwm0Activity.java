/*
 * Sets a fixed layout on creation, then calls scaleFactor, which ignores its string argument and
 * always returns the same float constant.
 */
package junk6.pexs3.lyyahswnenu50;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ctjwm0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_pexs3_lyyahswnenu50_activity_ctjwm0);
		scaleFactor("hvcyqhajf");
	}

	public static float scaleFactor(String input)
	{
		return 0.9296981f;
	}
	
}
