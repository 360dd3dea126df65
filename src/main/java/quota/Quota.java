package quota;

import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import app.core.AppStorage;
import app.crash.CrashUploadUtils;
import app.memory.ObserverHub;

/**
 * Today's crash-upload quota use per crash type (1 crash, 2 anr, 3 wrong, 4 xlog), read from the
 * records CrashUploadUtils keeps: the value is how many uploads of the type were counted today,
 * the stamp the time of the type's last recorded upload (0 when none).
 */
public class Quota {

    public int getValue(int type) {
        JSONObject counts = read(ObserverHub.getUploadKey());
        return counts == null ? 0 : counts.optInt(CrashUploadUtils.crashTypeName(type));
    }

    public long getStamp(int type) {
        JSONObject last = read("last_" + CrashUploadUtils.crashTypeName(type) + "_info");
        if (last == null) {
            return 0;
        }
        long latest = 0;
        java.util.Iterator<String> keys = last.keys();
        while (keys.hasNext()) {
            latest = Math.max(latest, last.optLong(keys.next()));
        }
        return latest;
    }

    private static JSONObject read(String key) {
        try {
            SharedPreferences prefs = AppStorage.getInstance().getPreferences();
            String raw = prefs.getString(key, "");
            return TextUtils.isEmpty(raw) ? null : new JSONObject(raw);
        } catch (Exception e) {
            return null;
        }
    }
}
