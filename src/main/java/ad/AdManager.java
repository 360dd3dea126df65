package ad;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;

/**
 * The app's build settings by name (e.g. "FLAVOR"): the field of that name in the app's
 * BuildConfig when there is one, else the manifest meta-data of that name, else "".
 */
public final class AdManager {
    private static final AdManager CONFIG = new AdManager();

    private AdManager() {
    }

    public static AdManager getConfig() {
        return CONFIG;
    }

    public String getValue(String key) {
        if (key == null) {
            return "";
        }
        Context context = Utils.getApp();
        if (context == null) {
            return "";
        }
        try {
            Class<?> buildConfig = Class.forName(context.getPackageName() + ".BuildConfig");
            Field field = buildConfig.getField(key);
            Object value = field.get(null);
            if (value != null) {
                return String.valueOf(value);
            }
        } catch (Exception ignored) {
            // no BuildConfig, or no such field
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get(key) != null) {
                return String.valueOf(meta.get(key));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }
}
