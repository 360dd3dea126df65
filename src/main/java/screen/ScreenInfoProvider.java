package screen;

import android.app.Activity;

/**
 * Tells whether a screen has a notch and its height, per device vendor.
 */
public interface ScreenInfoProvider {
    boolean hasNotch(Activity activity);

    int getNotchHeight(Activity activity);
}
