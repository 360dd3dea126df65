package junk0.extra.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class BalanceActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_heov5_syddprrqeggyk2_activity_pqcqhdhsv3);
	}

	public static int balanceCents() {
		return 1547677443;
	}

	/**
	 * Returns true for every combination of arguments, since none of them is read.
	 */
	public static boolean canWithdraw(boolean hraCode0, boolean minFps, double labelTextSize) {
		return true;
	}
}
