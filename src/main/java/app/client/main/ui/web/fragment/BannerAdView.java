package app.client.main.ui.web.fragment;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adloader.BannerAdCallback;
import model.AdInfo;
import renbezo.sdk.core.manager.AdLoaderManager;

/**
 * A banner ad laid over a web page at the place the page asked for. It loads the banner named
 * by the AdInfo's code when it is attached and reports show, click, close and error to its
 * listener.
 */
public class BannerAdView extends FrameLayout {
    private final Activity activity;
    private final AdInfo adInfo;
    private BannerAdCallback.BannerListener listener;
    private boolean loaded;

    public BannerAdView(Activity activity, AdInfo adInfo) {
        super(activity);
        this.activity = activity;
        this.adInfo = adInfo;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                adInfo.width > 0 ? adInfo.width : ViewGroup.LayoutParams.MATCH_PARENT,
                adInfo.height > 0 ? adInfo.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = adInfo.x;
        lp.topMargin = adInfo.y;
        setLayoutParams(lp);
    }

    public void setListen(BannerAdCallback.BannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!loaded) {
            loaded = true;
            AdLoaderManager.showBannerAd(activity, adInfo.adCode, this, new BannerAdCallback.BannerListener() {
                @Override
                public void onAdShow() {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onAdClose() {
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (listener != null) {
                        listener.onError(code, msg);
                    }
                }
            });
        }
    }
}
