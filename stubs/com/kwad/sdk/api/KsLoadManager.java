// Stand-in for Kuaishou's com.kwad.sdk.api.KsLoadManager: loads answer on the main looper with
// scene.getAdNum() ads for the position, or onError while KsAdSDK.fail is set.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

public interface KsLoadManager {

    void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);

    void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener);

    interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> list);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    class Impl implements KsLoadManager {
        @Override
        public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
            KsAdSDK.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) {
                        return;
                    }
                    if (KsAdSDK.fail || scene == null || scene.getPosId() <= 0) {
                        listener.onError(40003, "no ad for position " + (scene == null ? "null" : scene.getPosId()));
                        return;
                    }
                    List<KsRewardVideoAd> list = new ArrayList<>();
                    for (int i = 0; i < scene.getAdNum(); i++) {
                        list.add(new KsRewardVideoAd(scene.getPosId()));
                    }
                    listener.onRewardVideoResult(list);
                    listener.onRewardVideoAdLoad(list);
                }
            }, KsAdSDK.loadDelayMs);
        }

        @Override
        public void loadFullScreenVideoAd(final KsScene scene, final FullScreenVideoAdListener listener) {
            KsAdSDK.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) {
                        return;
                    }
                    if (KsAdSDK.fail || scene == null || scene.getPosId() <= 0) {
                        listener.onError(40003, "no ad for position " + (scene == null ? "null" : scene.getPosId()));
                        return;
                    }
                    List<KsFullScreenVideoAd> list = new ArrayList<>();
                    for (int i = 0; i < scene.getAdNum(); i++) {
                        list.add(new KsFullScreenVideoAd(scene.getPosId()));
                    }
                    listener.onFullScreenVideoResult(list);
                    listener.onFullScreenVideoAdLoad(list);
                }
            }, KsAdSDK.loadDelayMs);
        }
    }
}
