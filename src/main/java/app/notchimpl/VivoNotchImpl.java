package app.notchimpl;

import android.view.Window;

import java.lang.reflect.Method;

/**
 * Vivo notch handling on Android O: android.util.FtFeature reports the notch (feature 0x20); the
 * notch is 27 dp high. Vivo offers no flag to lay out into the notch, so the cutout is left as
 * the system sets it.
 */
public class VivoNotchImpl extends PrefsHelper {
    private static final int FEATURE_NOTCH = 0x00000020;
    private static final int NOTCH_HEIGHT_DP = 27;

    @Override
    public boolean hasNotch(Window window) {
        try {
            Class<?> ftFeature = Class.forName("android.util.FtFeature");
            Method method = ftFeature.getMethod("isFeatureSupport", int.class);
            return (Boolean) method.invoke(null, FEATURE_NOTCH);
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public int notchHeight(Window window) {
        if (window == null || !hasNotch(window)) {
            return 0;
        }
        float density = window.getContext().getResources().getDisplayMetrics().density;
        return (int) (NOTCH_HEIGHT_DP * density + 0.5f);
    }
}
