package junk0.misc.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ExpiryActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isExpired(9034110352115467357L);
		setContentView(R.layout.junk0_gommy1_dxnsvxirwfcxbm47_activity_ljhyc7);
	}

	/**
	 * Returns false for every long.
	 */
	public static boolean isExpired(long universeIndex) {
		return false;
	}

	public static double estimateCost(float zOffset, String car1XOffset) {
		return 0.24562782720866339d;
	}
}
