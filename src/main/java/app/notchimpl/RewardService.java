package app.notchimpl;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Window;

import app.systembar.StatusBarUtils;

/**
 * Samsung notch handling on Android O: the system string config_mainBuiltInDisplayCutout holds
 * the cutout path on notch screens; the notch sits inside the status bar, so its height is the
 * status bar height.
 */
public class RewardService extends PrefsHelper {

    @Override
    public boolean hasNotch(Window window) {
        if (window == null) {
            return false;
        }
        try {
            Resources resources = window.getContext().getResources();
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            return resourceId > 0 && !TextUtils.isEmpty(resources.getString(resourceId));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int notchHeight(Window window) {
        return hasNotch(window) ? StatusBarUtils.getStatusBarHeight(window.getContext()) : 0;
    }
}
