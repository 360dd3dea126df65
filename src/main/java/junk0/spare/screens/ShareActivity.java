package junk0.spare.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ShareActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_kct7_mdsmxbonvxxel106_activity_tbpckb5);
		shareCode(false);
	}

	/**
	 * Same code for either flag. onCreate discards it after setting the layout.
	 */
	public static long shareCode(boolean vrTip) {
		return -7739318158448908995L;
	}
}
