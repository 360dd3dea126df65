package app.secure;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.services.ServiceManager;

/**
 * Key-value store of the secure package ("secure_prefs" SharedPreferences of the application).
 */
public final class Preferences {
    private static final Preferences INSTANCE = new Preferences();

    public static Preferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Application app = ServiceManager.getInstance().getApplication();
        if (app == null) {
            throw new IllegalStateException("ServiceManager.init(application) has not run");
        }
        return app.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }
}
