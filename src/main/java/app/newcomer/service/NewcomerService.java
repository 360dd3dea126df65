/*
 * Routes start requests by intent action to the CheckInManager singleton: one action updates the
 * check-in date, another opens the check-in page. Unknown actions do nothing extra.
 */
package app.newcomer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.checkin.CheckInManager;

public class NewcomerService extends Service {

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A restarted service can receive a null intent, so the action is read null-safely and
		// then matches neither branch.
		String action = intent == null ? null : intent.getAction();
		placeholderName("aifcybunou", true, "rjqjqws", false);

		if ("NewcomerService_newcomer".equals(action)) {
			CheckInManager.getInstance().updateCheckInDate();
		} else if ("NewcomerService_check_in".equals(action)) {
			CheckInManager.getInstance().openCheckInPage();
		}
		placeholderName("xaxn", true, "fojaftskc", true);
		return super.onStartCommand(intent, flags, startId);
	}

	// Returns a fixed value and has no side effects.
	public static String placeholderName(String first, boolean firstFlag, String second, boolean secondFlag) {
		return "pifo";
	}
}
