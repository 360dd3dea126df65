package app.tid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the values a page hands over through its "tid" script statements
 * (<code>tid('key', 'value')</code>), one SharedPreferences file for the process.
 */
public class TidStore {
    private static final String PREFS_NAME = "tid_store";
    private static volatile TidStore instance;

    private final SharedPreferences prefs;

    private TidStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static TidStore getInstance(Context context) {
        if (instance == null) {
            synchronized (TidStore.class) {
                if (instance == null) {
                    instance = new TidStore(context);
                }
            }
        }
        return instance;
    }

    public void save(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }
}
