// Stand-in for TopOn's com.anythink.nativead.api.NativeAd: one loaded native ad. renderAdContainer
// draws it into the ATNativeAdView (through the renderer when one is set); prepare() makes the view
// live: onAdImpressed is posted, and a tap on the view gives onAdClicked.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class NativeAd {
    private final ATAdInfo adInfo;
    private final CustomNativeAd content;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdRenderer<CustomNativeAd> renderer;
    private boolean impressed;

    public NativeAd(String placementId, ATNativeAdRenderer<CustomNativeAd> renderer) {
        this.adInfo = ATAdInfo.forPlacement(placementId);
        this.content = new CustomNativeAd("信息流广告 " + placementId, "eCPM " + adInfo.getEcpm(), true);
        this.renderer = renderer;
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    /** Releases the ad: its listeners are dropped. */
    public void destroy() {
        eventListener = null;
        dislikeListener = null;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.removeAllViews();
        View child = selfRenderView;
        if (child == null && renderer != null) {
            child = renderer.createView(view.getContext(), adInfo.getNetworkFirmId());
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            renderer.renderAdView(child, content);
        }
        if (child == null) {
            child = content.getAdMediaView(view, view.getWidth());
        }
        view.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void prepare(final ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onAdClicked(view, adInfo);
                }
            }
        });
        if (impressed) {
            return;
        }
        impressed = true;
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onAdImpressed(view, adInfo);
                    if (ATSDK.autoClick) {
                        eventListener.onAdClicked(view, adInfo);
                    }
                }
            }
        }, 0);
    }

    /** The ad's close button, as the user would tap it. */
    public void close(ATNativeAdView view) {
        if (dislikeListener != null) {
            dislikeListener.onAdCloseButtonClick(view, adInfo);
        }
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
