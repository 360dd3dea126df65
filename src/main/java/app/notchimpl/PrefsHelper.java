package app.notchimpl;

import android.app.Activity;
import android.view.Window;

import app.notchapi.NotchImpl;
import app.statusbar.StatusBarCallback;
import app.systembar.StatusBarUtils;

/**
 * Default notch handling for systems with no notch API (below Android O, or an unknown ROM):
 * no notch is reported, and the page only gets a transparent status bar. The vendor impls extend
 * it and supply their own notch check, height and cutout flags.
 */
public class PrefsHelper implements NotchImpl {

    @Override
    public void applyNotchMode(Activity activity, StatusBarCallback callback) {
        prepareCutout(activity);
        StatusBarUtils.setTransparentStatusBar(activity.getWindow(), callback);
    }

    @Override
    public void applyPortrait(Activity activity, StatusBarCallback callback) {
        prepareCutout(activity);
        applyLayout(activity, callback);
    }

    @Override
    public void applyLandscape(Activity activity, StatusBarCallback callback) {
        prepareCutout(activity);
        Window window = activity.getWindow();
        StatusBarUtils.setTransparentStatusBar(window, callback);
        StatusBarUtils.hideNotch(window);
        StatusBarUtils.hideNavigationBar(window, true);
    }

    @Override
    public void prepareCutout(Activity activity) {
    }

    @Override
    public void applyLayout(Activity activity, StatusBarCallback callback) {
        Window window = activity.getWindow();
        StatusBarUtils.setTransparentStatusBar(window, callback);
        if (hasNotch(window)) {
            StatusBarUtils.showNotch(window);
        } else {
            StatusBarUtils.hideNotch(window);
        }
    }

    @Override
    public boolean hasNotch(Window window) {
        return false;
    }

    @Override
    public int notchHeight(Window window) {
        return 0;
    }
}
