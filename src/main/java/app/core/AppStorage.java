package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.home.SdkApplication;
import com.blankj.utilcode.util.Utils;

/**
 * The preferences file of the crash-upload bookkeeping (upload counts per day, last upload per
 * type), kept apart from the app's other settings.
 */
public class AppStorage {
    private static final String PREFS_NAME = "papm_crash_extra";
    private static final AppStorage INSTANCE = new AppStorage();

    private AppStorage() {
    }

    public static AppStorage getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getPreferences() {
        Context context = SdkApplication.instance;
        if (context == null) {
            Application app = Utils.getApp();
            context = app;
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
