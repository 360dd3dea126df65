/*
 * Stand-in for Pangle's (com.bytedance.sdk.openadsdk) TTNativeExpressAd: a loaded express
 * (SDK-drawn) ad. render() draws it as a plain view with the ad's title and reports
 * onRenderSuccess (onRenderFail when TTAdSdk.failRenders is set); the view counts as shown once it
 * sits in a container. An interstitial is shown over the activity with showInteractionExpressAd
 * and dismissed after its display time. destroy() takes the ad's view away.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private final String title;
    private ExpressAdInteractionListener listener;
    private View expressView;
    private View shownOver;
    private boolean shown;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot, String title) {
        this.context = context;
        this.slot = slot;
        this.title = title;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // the stand-in's ads show no dislike dialog
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // browser-type ad: nothing is downloaded
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public View getExpressAdView() {
        return expressView;
    }

    public void render() {
        StandIn.post(() -> {
            if (destroyed) {
                return;
            }
            final ExpressAdInteractionListener l = listener;
            if (TTAdSdk.failRenders) {
                if (l != null) {
                    l.onRenderFail(null, "render failed", 107);
                }
                return;
            }
            expressView = StandIn.adView(context, title, v -> {
                if (listener != null) {
                    listener.onAdClicked(v, getInteractionType());
                }
            });
            if (l != null) {
                l.onRenderSuccess(expressView, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            }
            StandIn.post(() -> {
                if (!shown && expressView.getParent() != null && shownOver == null) {
                    shown = true;
                    if (listener != null) {
                        listener.onAdShow(expressView, getInteractionType());
                    }
                }
            });
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (destroyed || shown) {
            return;
        }
        shown = true;
        shownOver = StandIn.showOver(activity, title, v -> {
            if (listener != null) {
                listener.onAdClicked(v, getInteractionType());
            }
        });
        StandIn.post(() -> {
            if (listener != null) {
                listener.onAdShow(shownOver, getInteractionType());
            }
            StandIn.postDelayed(() -> {
                StandIn.remove(shownOver);
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }, StandIn.PLAY_MILLIS);
        });
    }

    public void destroy() {
        destroyed = true;
        StandIn.remove(shownOver);
        StandIn.remove(expressView);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
