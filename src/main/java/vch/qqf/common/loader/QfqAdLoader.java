package vch.qqf.common.loader;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The ad loading interface the common SDK hands to its pages (set on QfqSdkInfo). Ad types: 0 feed,
 * 1 splash, 3 interaction, 4 reward video, 5 full-screen video, 6 native feed.
 */
public interface QfqAdLoader {

    interface QfqSplashGoCallback {
        void onClick();

        void onClose();

        void onError();
    }

    interface QfqFeedCallback {
        void onAdShow();

        void onAdError(int code, String message);
    }

    interface QfqCpuAdCallback {
        void onAdShow();

        void onAdError(int code, String message);
    }

    interface QfqVideoCallback {
        void onFinish(boolean success);
    }

    interface QfqVideoCallback2 {
        void onAdShow();

        void onFinish(boolean success);
    }

    interface QfqInteractionCallback {
        void onAdShow();

        void onFinish();
    }

    void loadVideo(Activity activity, int adType, String adId, QfqVideoCallback2 callback);

    void loadVideo(Activity activity, int adType, String adId, QfqVideoCallback callback);

    void loadVideoWithDialog(Activity activity, int adType, String adId, String title, String content, QfqVideoCallback callback);

    void loadVideoWithDialog(Activity activity, int adType, String adId, String content, int maxWatchCount, String key, QfqVideoCallback callback);

    void loadFeed(Activity activity, ViewGroup container, int adType, String pid, QfqFeedCallback callback);

    void loadFeed(Activity activity, ViewGroup container, String pid);

    void loadFeed(Activity activity, ViewGroup container, String pid, QfqFeedCallback callback);

    void loadNativeFeed(Activity activity, int adType, ViewGroup container, String pid, QfqFeedCallback callback);

    void loadNativeFeed(Activity activity, int adType, ViewGroup container, int width, int height, String pid, QfqFeedCallback callback);

    void loadSplash(Activity activity, ViewGroup container, String pid, QfqSplashGoCallback callback);

    void cacheAd(Activity activity, int adType, String sId);

    boolean isAdCached(Activity activity, int adType, String sId);

    void loadMobadCpuAd(Activity activity, ViewGroup container, String pid, QfqCpuAdCallback callback);

    void loadInteraction(Activity activity, int adType, String adId, QfqInteractionCallback callback);
}
