/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMNativeAd: one loaded self-rendered native ad
 * (title, description, image, call-to-action, eCPM). registerView binds it to the app's views: the
 * ad counts as shown and a tap on a click view counts as a click, reported to the
 * GMNativeAdListener.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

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
}
