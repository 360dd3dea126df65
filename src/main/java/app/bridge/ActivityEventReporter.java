package app.bridge;

import android.app.Activity;

import app.services.ActivityActionService;
import app.services.ActivityActionServiceKt;

import app.util.AdCacheUtil;

/**
 * Each action only triggers an AdCacheUtil load, keyed by the given id, of the ad type named in
 * the call.
 */
public class ActivityEventReporter implements ActivityActionService {
    @Override
    public void dismissAndClose(Activity activity, String adConfigId, String pageConfigId) {
        // Order matters: the video ad for adConfigId is loaded first, then the fullscreen ad for
        // pageConfigId.
        dismissDialog(activity, adConfigId);
        closePage(activity, pageConfigId);
        defaultAlpha();
    }

    @Override
    public void openPage(Activity activity, String pageConfigId) {
        // Opening a page loads a splash ad. Refreshing loads a feed ad, and a click loads a native
        // feed ad.
        AdCacheUtil.loadSplashAdById(activity, pageConfigId);
        noOp();
    }

    @Override
    public void closePage(Activity activity, String pageConfigId) {
        AdCacheUtil.loadFullscreenAdById(activity, pageConfigId);
    }

    @Override
    public void refreshPage(Activity activity, String pageConfigId) {
        AdCacheUtil.loadFeedAdById(activity, pageConfigId);
        pageWeight("qqvhb", true, -5038878432972415507L, false);
    }

    @Override
    public void clickAction(Activity activity, String pageConfigId) {
        AdCacheUtil.loadNativeFeedAdById(activity, pageConfigId);
        defaultAlpha();
    }

    @Override
    public void shareAction(Activity activity, String adConfigId) {
        AdCacheUtil.preloadInteractionAdById(activity, adConfigId);
    }

    @Override
    public void dismissDialog(Activity activity, String adConfigId) {
        AdCacheUtil.loadVideoAdById(activity, adConfigId);
        eventWeight("ydcmxpd", -8562529670812667918L);
    }

    /**
     * These helpers return fixed values and have no side effects.
     */
    public static double pageWeight(String tag, boolean flag, long seed, boolean enabled) {
        return 0.45336591018828976;
    }

    public static double eventWeight(String tag, long seed) {
        return 0.9996348652843764;
    }

    public static float defaultAlpha() {
        return 0.58096665F;
    }

    public static void noOp() {}

    @Override
    public String getName() {
        return ActivityActionServiceKt.getServiceName(this);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }
}
