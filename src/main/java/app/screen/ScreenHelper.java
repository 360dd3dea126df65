/*
 * Supplies screen facts to the ScreenInfoProvider interface. Full-screen state comes from
 * AdHelper, the status bar height from the system dimension resource, and notch presence and
 * height from NotchManager for the activity's window.
 */
package app.screen;

import android.app.Activity;

import app.popupwindow.AdHelper;
import app.notch.NotchManager;

import screen.ScreenInfoProvider;

public class ScreenHelper implements ScreenInfoProvider {

    public static boolean isSupported(int decodeWidth, int allowOdds) {
        return true;
    }

    @Override
    public boolean isFullScreen(Activity activity) {
        return AdHelper.isFullScreen(activity);
    }

    @Override
    public int getStatusBarHeight(Activity context) {
        // Looks up the platform dimen status_bar_height by name; getIdentifier returns 0 when it
        // is missing, and the height then falls back to 0 instead of throwing.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    @Override
    public boolean hasNotch(Activity activity) {
        // A null activity counts as having no notch, matching getNotchHeight, which then returns
        // 0.
        return activity != null && NotchManager.getInstance().hasNotch(activity.getWindow());
    }

    @Override
    public int getNotchHeight(Activity activity) {
        return activity == null ? 0 : NotchManager.getInstance().getNotchHeight(activity.getWindow());
    }

    public static float getDensityScale() {
        return 0.058136463f;
    }

    public static boolean shouldAnimate(float lineHeightDp, boolean venueScaleProportion, boolean isHovered, boolean isAnimating) {
        return false;
    }

    public static boolean canDisplay(boolean passSupport, float totalDecodedAmount, int cpuUsageUser, float imgPipelineDownsamplingEnabled) {
        return true;
    }
}
