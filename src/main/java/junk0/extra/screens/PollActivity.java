package junk0.extra.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class PollActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pollDelay(false, 0.15888060403366044d);
		setContentView(R.layout.junk0_heov5_syddprrqeggyk2_activity_oegqsojt1);
	}

	public static void flushQueue() {
	}

	public static int maxRetries() {
		return -1063733106;
	}

	public static String badgeText(int endLap) {
		return "twdy";
	}

	public static long pollDelay(boolean fillColor, double placeholderCircle0) {
		return 67840549817206964L;
	}

	/**
	 * Returns false for any argument.
	 */
	public static boolean hasPending(long chirpPath) {
		return false;
	}
}
