package app.notchimpl;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Notch handling through the Android P DisplayCutout API: the content may extend into the short
 * edges, and the notch is read from the decor view's window insets (so only once the view is
 * attached; before that no notch is reported).
 */
public class ObserverHub extends PrefsHelper {

    @Override
    public void prepareCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
    }

    @Override
    public boolean hasNotch(Window window) {
        DisplayCutout cutout = getCutout(window);
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }

    @Override
    public int notchHeight(Window window) {
        DisplayCutout cutout = getCutout(window);
        return cutout != null ? cutout.getSafeInsetTop() : 0;
    }

    static DisplayCutout getCutout(Window window) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || window == null) {
            return null;
        }
        View decorView = window.getDecorView();
        WindowInsets insets = decorView.getRootWindowInsets();
        return insets != null ? insets.getDisplayCutout() : null;
    }
}
