package junk0.misc.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ResetActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resetState();
		setContentView(R.layout.junk0_gommy1_dxnsvxirwfcxbm47_activity_vihtmdaok2);
	}

	public static boolean isReady() {
		return true;
	}

	public static int countItems() {
		return -1768718836;
	}

	public static void resetState() {
	}

	/**
	 * Returns the same float whatever zOffset is, including NaN.
	 */
	public static float normalizeValue(float zOffset) {
		return 0.5942439f;
	}
}
