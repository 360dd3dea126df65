/*
 * Part of the Pangle (com.bytedance.sdk.openadsdk) stand-in: the TTAdNative that
 * TTAdManager.createAdNative gives. Every load answers on the main looper with ads for the slot
 * it was asked for, or fails as TTAdSdk says.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

class StandInAdNative implements TTAdNative {
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
        StandIn.post(() -> {
            String fail = StandIn.takeLoadFailure(adSlot);
            if (fail != null) {
                listener.onError(StandIn.ERROR_NO_AD, fail);
                return;
            }
            listener.onSplashAdLoad(new TTSplashAd(context, adSlot.getCodeId()));
        });
    }

    @Override
    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        StandIn.post(() -> {
            String fail = StandIn.takeLoadFailure(adSlot);
            if (fail != null) {
                listener.onError(StandIn.ERROR_NO_AD, fail);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
        StandIn.post(() -> {
            String fail = StandIn.takeLoadFailure(adSlot);
            if (fail != null) {
                listener.onError(StandIn.ERROR_NO_AD, fail);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(adSlot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener, "横幅广告 ");
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener, "插屏广告 ");
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener, "信息流广告 ");
    }

    private void loadExpress(final AdSlot adSlot, final NativeExpressAdListener listener, final String kind) {
        StandIn.post(() -> {
            String fail = StandIn.takeLoadFailure(adSlot);
            if (fail != null) {
                listener.onError(StandIn.ERROR_NO_AD, fail);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            int count = Math.max(1, adSlot.getAdCount());
            for (int i = 0; i < count; i++) {
                ads.add(new TTNativeExpressAd(context, adSlot, kind + adSlot.getCodeId()));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    @Override
    public void loadFeedAd(final AdSlot adSlot, final FeedAdListener listener) {
        StandIn.post(() -> {
            String fail = StandIn.takeLoadFailure(adSlot);
            if (fail != null) {
                listener.onError(StandIn.ERROR_NO_AD, fail);
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            int count = Math.max(1, adSlot.getAdCount());
            for (int i = 0; i < count; i++) {
                ads.add(new TTFeedAd(context, adSlot, TTAdSdk.feedImageMode));
            }
            listener.onFeedAdLoad(ads);
        });
    }
}
