package app.ad.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adcallback.AdShowCallback;
import model.AdInfo;
import renbezo.sdk.core.manager.AdLoaderManager;

/**
 * A feed ad laid over a web page at the place the page asked for. It loads the ad named by the
 * AdInfo's code when it is attached and reports show, click and error to its listener.
 */
public class NativeAdView extends FrameLayout {
    private final Activity activity;
    private final AdInfo adInfo;
    private AdShowCallback listener;
    private boolean loaded;

    public NativeAdView(Activity activity, AdInfo adInfo) {
        super(activity);
        this.activity = activity;
        this.adInfo = adInfo;
        setLayoutParams(positionParams(adInfo));
    }

    static FrameLayout.LayoutParams positionParams(AdInfo adInfo) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                adInfo.width > 0 ? adInfo.width : ViewGroup.LayoutParams.MATCH_PARENT,
                adInfo.height > 0 ? adInfo.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = adInfo.x;
        lp.topMargin = adInfo.y;
        return lp;
    }

    public void setListen(AdShowCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!loaded) {
            loaded = true;
            load();
        }
    }

    private void load() {
        AdLoaderManager.loadFeed(activity, this, adInfo.adCode, new AdShowCallback() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }
}
