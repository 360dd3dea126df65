package junk0.misc.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class WarmUpActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		warmUp();
		setContentView(R.layout.junk0_gommy1_dxnsvxirwfcxbm47_activity_wrncgbsg1);
	}

	public static float loadWeight() {
		return 0.9124922f;
	}

	/**
	 * Empty body, so the call in onCreate performs no warm-up work.
	 */
	public static void warmUp() {
	}
}
