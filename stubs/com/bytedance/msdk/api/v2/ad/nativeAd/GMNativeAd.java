/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMNativeAd: one loaded self-rendered native ad
 * (title, description, image, call-to-action, eCPM). registerView binds it to the app's views: the
 * ad counts as shown and a tap on a click view counts as a click, reported to the
 * GMNativeAdListener. An express ad (style 1) draws its own view: render() builds it (a plain view
 * with the title) and reports onRenderSuccess to a GMNativeExpressAdListener.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.StandIn;

import java.util.List;

public class GMNativeAd {
    /** Interaction types as the SDK numbers them. */
    public static final int INTERACTION_TYPE_BROWSER = 3;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private final String adUnitId;
    private final String title;
    private final String description;
    private final String imageUrl;
    private final String actionText;
    private final int interactionType;
    private final String preEcpm;
    private GMNativeAdListener listener;
    private boolean shown;
    private Context context;
    private boolean express;
    private GMAdEcpmInfo ecpmInfo;
    private View expressView;
    private GMDislikeCallback dislikeCallback;

    public GMNativeAd(String adUnitId, String title, String description, String imageUrl,
                      String actionText, int interactionType, String preEcpm) {
        this.adUnitId = adUnitId;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.actionText = actionText;
        this.interactionType = interactionType;
        this.preEcpm = preEcpm;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getActionText() {
        return actionText;
    }

    public int getInteractionType() {
        return interactionType;
    }

    /** eCPM in cents, as a string, like the SDK reports it. */
    public String getPreEcpm() {
        return preEcpm;
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Binds the ad to the views in container: it is shown from now on, and a tap on any of
     * clickViews is a click.
     */
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews) {
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) {
                    v.setOnClickListener(view -> {
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    });
                }
            }
        }
        if (!shown) {
            shown = true;
            if (listener != null) {
                listener.onAdShow();
            }
        }
    }

    public boolean isShown() {
        return shown;
    }

    /** Set by the stand-in's loader: where the ad renders, whether it is express, its eCPM. */
    void attach(Context context, boolean express, GMAdEcpmInfo ecpmInfo) {
        this.context = context;
        this.express = express;
        this.ecpmInfo = ecpmInfo;
    }

    public GMAdEcpmInfo getBestEcpm() {
        return ecpmInfo;
    }

    /** eCPM of the shown ad; null until it is shown. */
    public GMAdEcpmInfo getShowEcpm() {
        return shown ? ecpmInfo : null;
    }

    public boolean isExpressAd() {
        return express;
    }

    /**
     * Renders the express view on the main looper; the ad counts as shown once that view sits in a
     * container.
     */
    public void render() {
        StandIn.post(() -> {
            if (context == null || GMMediationAdSdk.failShows) {
                if (listener instanceof GMNativeExpressAdListener) {
                    ((GMNativeExpressAdListener) listener).onRenderFail(null, "render failed", 40044);
                }
                return;
            }
            expressView = StandIn.adView(context, title, () -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
            if (listener instanceof GMNativeExpressAdListener) {
                ((GMNativeExpressAdListener) listener).onRenderSuccess(-1, -2);
            }
            StandIn.post(() -> {
                if (!shown && expressView.getParent() != null) {
                    shown = true;
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }
            });
        });
    }

    /** The rendered express view; null before render() finished. */
    public View getExpressView() {
        return expressView;
    }

    public boolean hasDislike() {
        return express;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        this.dislikeCallback = callback;
    }
}
