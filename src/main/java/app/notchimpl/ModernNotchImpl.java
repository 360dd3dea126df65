package app.notchimpl;

import android.app.Activity;
import android.view.Window;

/**
 * Huawei on Android P and later: the DisplayCutout API, plus EMUI's own notch flag and size
 * where the cutout is not (yet) reported through the window insets.
 */
public class ModernNotchImpl extends ObserverHub {

    @Override
    public void prepareCutout(Activity activity) {
        super.prepareCutout(activity);
        HuaweiNotchImpl.addNotchFlag(activity.getWindow());
    }

    @Override
    public boolean hasNotch(Window window) {
        return super.hasNotch(window) || HuaweiNotchImpl.hasHwNotch();
    }

    @Override
    public int notchHeight(Window window) {
        int height = super.notchHeight(window);
        return height > 0 ? height : HuaweiNotchImpl.hwNotchHeight();
    }
}
