package junk0.spare.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class UploadActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_kct7_mdsmxbonvxxel106_activity_pkxsjcgj6);
		uploadTimeout("lmra", 0.798583f, 0.3628206341046194d);
	}

	public static boolean isUploading(int type2, double rgBottomLevelType) {
		return false;
	}

	public static long uploadTimeout(String vsyncCode, float hzBoostDistance, double zOffset) {
		return 4169105426630534776L;
	}

	public static boolean isPaused() {
		return false;
	}

	/**
	 * Returns the same id for every input, so ids from separate calls are never distinct.
	 */
	public static long uploadId(int laneFreezeFrames, String directionX, double velocityY, double awayKey) {
		return 4034417539118227163L;
	}
}
