/*
 * Stand-in for Pangle's (com.bytedance.sdk.openadsdk) TTFeedAd: a self-rendered feed ad with a
 * title and text from its slot, no images of its own (an empty image list), and for the video
 * mode a plain view as its video. Registering its views reports the show on the main looper; a
 * tap on a click view is a click, on a creative view a creative click.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTFeedAd implements TTNativeAd {
    private final Context context;
    private final AdSlot slot;
    private final int imageMode;
    private VideoAdListener videoAdListener;
    private View adView;
    private boolean shown;

    TTFeedAd(Context context, AdSlot slot, int imageMode) {
        this.context = context;
        this.slot = slot;
        this.imageMode = imageMode;
    }

    @Override
    public String getTitle() {
        return "信息流广告 " + slot.getCodeId();
    }

    @Override
    public String getDescription() {
        return "穿山甲广告位 " + slot.getCodeId();
    }

    @Override
    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    @Override
    public int getImageMode() {
        return imageMode;
    }

    @Override
    public Bitmap getAdLogo() {
        return Bitmap.createBitmap(24, 12, Bitmap.Config.ARGB_8888);
    }

    @Override
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        if (creativeViews != null) {
            for (View v : creativeViews) {
                v.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onAdCreativeClick(view, this);
                        listener.onAdClicked(view, this);
                    }
                });
            }
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                if (creativeViews != null && creativeViews.contains(v)) {
                    continue;
                }
                v.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onAdClicked(view, this);
                    }
                });
            }
        }
        StandIn.post(() -> {
            if (!shown && listener != null) {
                shown = true;
                listener.onAdShow(this);
            }
        });
    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {
        // browser-type ad: nothing is downloaded
    }

    /** The video view of a video-mode ad; null for the picture modes. */
    public View getAdView() {
        if (imageMode != TTAdConstant.IMAGE_MODE_VIDEO) {
            return null;
        }
        if (adView == null) {
            adView = StandIn.adView(context, getTitle(), null);
            StandIn.post(() -> {
                if (videoAdListener != null) {
                    videoAdListener.onVideoLoad(this);
                    videoAdListener.onVideoAdStartPlay(this);
                    StandIn.postDelayed(() -> videoAdListener.onVideoAdComplete(this), StandIn.PLAY_MILLIS);
                }
            });
        }
        return adView;
    }

    public void setVideoAdListener(VideoAdListener listener) {
        this.videoAdListener = listener;
    }

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }
}
