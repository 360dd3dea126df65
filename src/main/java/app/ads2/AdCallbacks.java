package app.ads2;

import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Listeners of the preloading ad managers: {@link AdManager} (Pangle) and {@link AdPreloadManager}
 * (GroMore v1). A load is answered by onError or by the kind's result; the listener passed must be
 * of the kind the ad type asks for (4 reward, 5 full-screen).
 */
public final class AdCallbacks {
    private AdCallbacks() {
    }

    /** Any load listener: a failed load. */
    public interface AdLoadListener {
        void onError(int code, String message);
    }

    /** Pangle reward video loaded. */
    public interface RewardVideoListener extends AdLoadListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    /** Pangle full-screen video loaded. */
    public interface FullScreenVideoListener extends AdLoadListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    /** GroMore v1 reward video cached and ready. */
    public interface RewardListener extends AdLoadListener {
        void onCached(TTRewardAd ad);
    }

    /** A Kuaishou video being shown (RewardVideoManager, KsFullScreenAdManager), in the SDK's order. */
    public interface AdEventListener {
        void onError(int code, String message);

        default void onVideoPlayStart() {
        }

        default void onAdClicked() {
        }

        default void onVideoPlayEnd() {
        }

        default void onRewardVerify() {
        }

        default void onSkippedVideo() {
        }

        default void onVideoPlayError(int code, int extra) {
        }

        default void onPageDismiss() {
        }
    }

    /** GroMore v1 full-screen video cached and ready. */
    public interface FullVideoListener extends AdLoadListener {
        void onCached(TTFullVideoAd ad);
    }
}
