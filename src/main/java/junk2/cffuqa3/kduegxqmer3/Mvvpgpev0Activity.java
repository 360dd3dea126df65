/*
 * Activity that shows a fixed layout after calling resolveCount, which returns a constant int for
 * any index and scale. The other helpers ignore their arguments too: buildCaption returns a fixed
 * string, estimateRatio and blendAmount fixed numbers, and applyStyle does nothing.
 */
package junk2.cffuqa3.kduegxqmer3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mvvpgpev0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resolveCount(-181610149, 0.6817422F);
		setContentView(R.layout.junk2_cffuqa3_kduegxqmer3_activity_mvvpgpev0);
	}

	public static String buildCaption(boolean enabled, float ratio, float offset) {
		return "ygnpy";
	}

	public static void applyStyle(long seed, boolean enabled, String key, float scale) {
	}

	public static int resolveCount(int index, float scale) {
		return 349061736;
	}

	public static double estimateRatio(long stamp, long limit, float offset, long index) {
		return 0.5111699948329361;
	}

	public static float blendAmount(float ratio, boolean enabled, float factor) {
		return 0.943887F;
	}

}
