/*
 * Contract for a module service that performs named page actions on an Activity for a slot string;
 * ServiceManager.getActivityActionService finds it only when getName returns this interface's
 * class name. Implementers supply the abstract actions. Each default method below forwards its
 * arguments unchanged to one of refreshPage, clickAction, closePage, dismissDialog or shareAction,
 * so overriding one of those five changes every alias that points at it.
 */
package app.services;

import android.app.Activity;

public interface ActivityActionService extends ModuleService {
    void clickAction(Activity activity, String str);

    void closePage(Activity activity, String str);

    void dismissDialog(Activity activity, String str);

    @Override
    String getName();

    /**
     * No default method below forwards here or to openPage.
     */
    void dismissAndClose(Activity activity, String str, String str2);

    void openPage(Activity activity, String str);

    void refreshPage(Activity activity, String str);

    void shareAction(Activity activity, String str);

    // Names the callers use, by slot kind: feed → refreshPage, native feed → clickAction,
    // full screen → closePage, reward video → dismissDialog, interaction → shareAction.
    default void loadFeedAd(Activity activity, String slot) {
        refreshPage(activity, slot);
    }

    default void openNewFeed(Activity activity, String slot) {
        refreshPage(activity, slot);
    }

    default void setConfig(Activity activity, String slot) {
        refreshPage(activity, slot);
    }

    default void recordAction(Activity activity, String slot) {
        refreshPage(activity, slot);
    }

    default void reportAction(Activity activity, String slot) {
        refreshPage(activity, slot);
    }

    default void loadNativeFeedAd(Activity activity, String slot) {
        clickAction(activity, slot);
    }

    default void openNativeFeed(Activity activity, String slot) {
        clickAction(activity, slot);
    }

    /**
     * Six defaults, from here through reportActionFeed, all end in closePage; despite its name,
     * reportActionFeed is a closePage call too.
     */
    default void loadFullscreenAd(Activity activity, String slot) {
        closePage(activity, slot);
    }

    default void preloadFullscreenAd(Activity activity, String slot) {
        closePage(activity, slot);
    }

    default void showFullscreen(Activity activity, String slot) {
        closePage(activity, slot);
    }

    default void showFullscreenAd(Activity activity, String slot) {
        closePage(activity, slot);
    }

    default void showFullScreenAction(Activity activity, String slot) {
        closePage(activity, slot);
    }

    default void reportActionFeed(Activity activity, String slot) {
        closePage(activity, slot);
    }

    /**
     * The four defaults through logRedPacketAction forward to dismissDialog.
     */
    default void loadRewardVideoAd(Activity activity, String slot) {
        dismissDialog(activity, slot);
    }

    default void preloadRewardAd(Activity activity, String slot) {
        dismissDialog(activity, slot);
    }

    default void showNormalAction(Activity activity, String slot) {
        dismissDialog(activity, slot);
    }

    default void logRedPacketAction(Activity activity, String slot) {
        dismissDialog(activity, slot);
    }

    default void showInteraction(Activity activity, String slot) {
        shareAction(activity, slot);
    }
}
