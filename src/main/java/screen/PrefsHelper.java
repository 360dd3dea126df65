package screen;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.WindowManager;

/**
 * Screen measures for laying out a page under the system bars.
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    /**
     * Whether the activity's window hides the status bar.
     */
    public static boolean isFullScreen(Activity activity) {
        return activity != null && activity.getWindow() != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    /**
     * The status bar height, the top inset a page draws below.
     */
    public static int getWindowFlags(Context context) {
        return dimen(context, "status_bar_height");
    }

    private static int dimen(Context context, String name) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
