package app.notchimpl;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Window;

import java.lang.reflect.Method;

import app.systembar.SystemPropertyReader;

/**
 * Xiaomi (MIUI) notch handling on Android O: the system property ro.miui.notch is 1 on notch
 * screens, the height is the system dimen notch_height, and Window.addExtraFlags lets the window
 * use the notch area in portrait and landscape.
 */
public class MiuiNotchImpl extends PrefsHelper {
    /** 0x100 portrait, 0x200 landscape, 0x400 landscape with the notch area. */
    private static final int EXTRA_FLAG_NOTCH = 0x00000100 | 0x00000200 | 0x00000400;

    @Override
    public void prepareCutout(Activity activity) {
        Window window = activity.getWindow();
        try {
            Method method = Window.class.getMethod("addExtraFlags", int.class);
            method.invoke(window, EXTRA_FLAG_NOTCH);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public boolean hasNotch(Window window) {
        return "1".equals(SystemPropertyReader.getInstance().getProperty("ro.miui.notch"));
    }

    @Override
    public int notchHeight(Window window) {
        if (window == null || !hasNotch(window)) {
            return 0;
        }
        Resources resources = window.getContext().getResources();
        int resourceId = resources.getIdentifier("notch_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
