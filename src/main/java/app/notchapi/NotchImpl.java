package app.notchapi;

import android.app.Activity;
import android.view.Window;

import app.statusbar.StatusBarCallback;

/**
 * One way of handling a screen notch (display cutout), chosen by NotchManager from the API level
 * and the ROM vendor. Heights are in pixels; a callback, where given, receives the status bar /
 * safe-area info once the window is set up and may be null.
 */
public interface NotchImpl {

    /**
     * Lets the page draw into the notch area with a transparent status bar.
     */
    void applyNotchMode(Activity activity, StatusBarCallback callback);

    /**
     * Portrait: the page goes under a transparent status bar and the notch strip (view tagged
     * "notch_container") is filled when the screen has a notch.
     */
    void applyPortrait(Activity activity, StatusBarCallback callback);

    /**
     * Landscape: the notch strip is hidden and the page runs full screen.
     */
    void applyLandscape(Activity activity, StatusBarCallback callback);

    /**
     * Window flags that let the content use the notch area; call before the content is laid out.
     */
    void prepareCutout(Activity activity);

    /**
     * Lays the page out around the notch without changing the cutout mode.
     */
    void applyLayout(Activity activity, StatusBarCallback callback);

    boolean hasNotch(Window window);

    int notchHeight(Window window);
}
