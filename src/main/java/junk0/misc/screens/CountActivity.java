package junk0.misc.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class CountActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fetchCount();
		setContentView(R.layout.junk0_gommy1_dxnsvxirwfcxbm47_activity_ubxla4);
	}

	/**
	 * Returns a fixed count. onCreate calls it and ignores the result.
	 */
	public static int fetchCount() {
		return 1908593638;
	}
}
