/*
 * Shows a fixed layout when the activity is created. isReady ignores all four of its arguments and
 * always returns true, so the call to it in onCreate changes no state.
 */
package junk7.wewb0.wlyjqayjqnrh79;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hvygbyys3Activity extends Activity {
	public static boolean isReady(long seconds, long total, long elapsed, float current) {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isReady(-1026348223906212619L, -8306676079629268950L, 8879896293913551356L, 0.19114703f);
		setContentView(R.layout.junk7_wewb0_wlyjqayjqnrh79_activity_hvygbyys3);
	}
}
