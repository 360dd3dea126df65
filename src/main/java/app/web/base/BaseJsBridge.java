package app.web.base;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;

import app.ads2.AppHelper;
import app.callback.ShareCallback;
import app.popupwindow.AdHelper;
import app.util.WebViewCallbacks;
import base.AdBaseController;
import model.AdInfo;
import renbezo.sdk.core.manager.AdLoaderManager;
import video.VideoCallback;
import web.config.PageConfig;

/**
 * Common part of the "DRQFQ" page bridge of the web container (MyWebViewActivity and
 * MyWebViewFragment): the page takes over or gives back the back key, closes itself, binds
 * WeChat, places banner/feed ads, plays reward or full-screen videos and opens other pages. What
 * the host has to do is handed to its {@link ShareCallback}.
 */
public class BaseJsBridge extends AdBaseController {

    /** Repeated page requests within this window are dropped. */
    private static final long REPEAT_WINDOW_MS = 800L;

    private final ShareCallback callback;
    private long lastCallAt;

    public BaseJsBridge(Activity host, ShareCallback callback) {
        super(host);
        this.callback = callback;
    }

    public BaseJsBridge(Fragment host, ShareCallback callback) {
        super(host.getActivity(), host);
        this.callback = callback;
    }

    /** The page handles the back key itself from now on (the host calls its onBack()). */
    @JavascriptInterface
    public void enableJsBack() {
        runOnActivity(a -> {
            if (callback != null) callback.onJsBack();
        });
    }

    /** The page gives the back key back and leaves. */
    @JavascriptInterface
    public void exitJsBack() {
        runOnActivity(a -> {
            if (callback != null) callback.onExitJsBack();
        });
    }

    /** The page asks to be closed. */
    @JavascriptInterface
    public void closeWebView() {
        runOnActivity(a -> {
            if (callback != null) callback.onDismiss();
        });
    }

    /** Binds WeChat; the host answers the named script function (bindWechatResult by default). */
    @JavascriptInterface
    public void bindWechat(String callbackName) {
        runOnActivity(a -> {
            if (callback != null) callback.onRequestBind(callbackName);
        });
    }

    /**
     * Places a banner or feed ad over the page, e.g.
     * {"adType":"banner","adCode":"…","x":0,"y":600,"width":1080,"height":300}; with
     * "disabled":true the ad of that type is taken away.
     */
    @JavascriptInterface
    public void loadAdvertViewInPos(String json) {
        if (TextUtils.isEmpty(json)) return;
        final AdInfo adInfo;
        try {
            adInfo = AdInfo.fromJson(json);
        } catch (Exception e) {
            return;
        }
        if (adInfo == null || adInfo.adType == null) return;
        runOnActivity(a -> {
            if (callback != null) callback.onShowAd(adInfo);
        });
    }

    /**
     * Plays a video ad: 4 a reward video, 5 a full-screen video. The page hears the end through
     * QFQ.onVideoAdClose(id, rewarded).
     */
    @JavascriptInterface
    public void showVideoAdWithType(int type, String posId, String id) {
        if (type != 4 && type != 5) return;
        runOnActivity(a -> playVideo(a, type, posId, id));
    }

    @JavascriptInterface
    public void showVideoAdWithType(int type, String posId) {
        showVideoAdWithType(type, posId, null);
    }

    @JavascriptInterface
    public int getUserRegisterDay() {
        return AdHelper.getDaysSinceRegister();
    }

    /** Opens a page: status 0 in the in-app browser, any other status through the page router. */
    @JavascriptInterface
    public void openWebModuleWithType(int status, String url, String title) {
        if (isBlocked()) return;
        if (status == 0) {
            startWebActivity(url, title, null);
        } else {
            runOnActivity(a -> AdHelper.openRewardPage(status, url, title, a));
        }
    }

    private void playVideo(Activity activity, int type, String posId, String id) {
        if (!AppHelper.isAdTurnOn()) {
            complete(id, false);
            return;
        }
        if (callback != null) callback.onStart();
        VideoCallback videoCallback = new VideoCallback() {
            @Override
            public void onVideoShow() {
            }

            @Override
            public void onVideoClose() {
            }

            @Override
            public void onResponse(boolean success, String data) {
                if (!success) {
                    ToastUtils.showShort("加载失败，请稍后重试！");
                }
                complete(id, success);
            }
        };
        if (type == 4) {
            AdLoaderManager.loadRewardedVideoSimple(activity, posId, videoCallback);
        } else {
            AdLoaderManager.loadFullScreenVideo(activity, posId, videoCallback);
        }
    }

    private void complete(String id, boolean success) {
        runOnActivity(a -> {
            if (callback != null) callback.onComplete(id, success);
        });
    }

    /** True when the host is gone, or the page repeats a request within a short window. */
    public boolean isBlocked() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }
        long now = SystemClock.elapsedRealtime();
        if (lastCallAt != 0 && now - lastCallAt < REPEAT_WINDOW_MS) {
            return true;
        }
        lastCallAt = now;
        return false;
    }

    public Activity getActivity() {
        return getHostActivity();
    }

    /** Starts an activity from the fragment when a fragment hosts the page, else the activity. */
    public void startActivity(Intent intent) {
        Fragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.startActivity(intent);
            return;
        }
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the url in a web page screen of the given class (the in-app browser when null), with
     * a title bar showing the title when there is one.
     */
    public void startWebActivity(String url, String title, Class<?> target) {
        if (TextUtils.isEmpty(url)) return;
        runOnActivity(a -> {
            PageConfig config = new PageConfig().setUrl(url);
            if (!TextUtils.isEmpty(title)) {
                config.setTitle(title).setTitleVisible(true);
            }
            if (target != null) {
                config.setTargetClass(target);
            }
            WebViewCallbacks.openPageModel(a, config);
        });
    }
}
