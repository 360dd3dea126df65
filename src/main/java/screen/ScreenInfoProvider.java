package screen;

import android.app.Activity;

/**
 * Tells whether a screen has a notch and its height, per device vendor.
 */
public interface ScreenInfoProvider {
    boolean hasNotch(Activity activity);

    int getNotchHeight(Activity activity);

    /** Whether the activity's window hides the status bar. */
    boolean isFullScreen(Activity activity);

    /** Height of the bar a page lays out under (px). */
    int getStatusBarHeight(Activity activity);
}
