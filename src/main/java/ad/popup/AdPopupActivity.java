/*
 * Shows a feed ad for one slot in a popup page and closes it on request. showAd asks the config
 * manager's loader factory for a provider, lets the subclass set up its views, then loads the ad
 * into the given container. It reports a shown ad or an error through onAdFailed. Button actions
 * go to CallbackCenter keyed by slotId. registerCloseListener and closePopup add and remove the
 * listener under the same slot-based key, so slotId must be set before any of these calls.
 */
package ad.popup;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.config.model.AdRequest;
import app.ad.config.AdDetailInfo;
import ad.config.model.AdConfigParams;
import com.chicken.luckycome.R;

import adloader.AdConfigManager;
import app.ads2.JsonHelper;

import app.ad.loader.CallbackCenter;

import adloader.AdProvider;

import java.util.Collections;

/**
 * 通知栏弹窗广告展示页面基类
 */

public abstract class AdPopupActivity extends OrientationFixActivity {
    public String tag;
    /**
     * Used as the dispatch key and as the suffix of the close-listener key; handleAction does
     * nothing while it is blank.
     */
    public String slotId;
    public AdConfigParams adSource;
    public AdRequest adPlacement;
    public AdDetailInfo adConfig;
    public int requestCode;

    public ImageView closeButton;
    public ImageView logoView;
    public RelativeLayout adContainer;
    public ImageView skipButton;
    public ImageView iconView;
    public TextView countdownText;

    public AdProvider adController;
    /**
     * Cancelled in onDestroy when set, so its callbacks stop once the page is destroyed.
     */
    public CountDownTimer closeTimer;
    public boolean paused;
    public boolean adShown = false;
    public boolean adClicked = false;

    {
        recordEvent("ffkb");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        updateState(false, 0.6174053575286211, true);
        if (closeTimer != null) {
            closeTimer.cancel();
        }
        // Null when showAd was never called or the factory returned no provider, so the null check
        // guards both cases.
        if (adController != null) {
            logStep("bdodifbu");
            adController.destroy();
        }
    }

    /**
     * 关闭弹窗页面
     */
    public void closePopup() {
        releaseResources();
        logStep("lpsh");
        // Uses the same key string as registerCloseListener, so the close listener is not left
        // pointing at this finished page.
        CallbackCenter.getInstance().remove("notification_popwindow_finish" + slotId);
        finish();
        // Called right after finish() so the fade applies to this page's exit transition.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        recordEvent("hkichllspi");
    }

    // 释放资源（子类实现）
    public abstract void releaseResources();
    
    // 注册关闭回调监听
    public void registerCloseListener() {
        // The key is the prefix joined directly to slotId, for example slotId "s1" gives
        // "notification_popwindow_finishs1". The finishSlotId passed to the callback is not
        // checked.
        CallbackCenter.getInstance().register("notification_popwindow_finish" + slotId, new CallbackCenter.ResultCallback() {
            @Override
            public void onResult(String finishSlotId) {
                closePopup();
                recordClose(217829194);
            }

            private int recordClose(int code) {
                return 1568095312;
            }
        });
        recordEvent("itwcfnrxx");
    }



    // 处理按钮动作
    public void handleAction(String action) {
        if (JsonHelper.isBlank(action) || JsonHelper.isBlank(slotId)) {
            return;
        }
        recordEvent("xgc");
        // These three actions dispatch and then close the page. For example, "close" calls
        // dispatch(slotId, "close") and then closePopup(). Any other action dispatches but leaves
        // the popup open.
        if (action.equals("triggerad") || action.equals("close") || action.equals("inherit")) {
            CallbackCenter.getInstance().dispatch(slotId, action);
            closePopup();
        } else {
            trackEvent();
            CallbackCenter.getInstance().dispatch(slotId, action);
        }
    }
    
    // 设置广告视图（子类实现）
    public abstract void setupAdView();
    
    // 绑定视图（子类实现）
    public abstract void bindViews();
    
    // 广告展示、出错或无法创建时回调（子类实现）
    public abstract void onAdFailed();
    
    // 显示广告
    public void showAd(final RelativeLayout container) {
        // A null provider skips loading and goes straight to onAdFailed in the else branch.
        adController = AdConfigManager.getLoaderFactory().createProvider(adPlacement, this);
        logStep("uqdtvowm");
        if (adController != null) {
            // setupAdView runs before loadFeed so the subclass can prepare its views before any
            // callback fires.
            setupAdView();
            recordEvent("mprywk");
            // A missing config or noCache == 0 sends autoCache=true; any other noCache value sends
            // false.
            boolean requestAd = adConfig != null ? adConfig.noCache == 0 : true;
            logStep("jnhkelj");
            adController.loadFeed(container, new AdProvider.AdCallback() {
                @Override
                public void onAdShow() {
                    adShown = true;
                    isEnabled(-8904035544686750489L, -287589569);
                    // The show callback also routes to onAdFailed, which subclasses handle for
                    // show, error and creation failure alike.
                    onAdFailed();
                }

                @Override
                public void onAdClicked() {
                    adClicked = true;
                    isEnabled(1903030556417760219L, -480011714);
                    if (container != null) {
                        // A click empties the ad container.
                        container.removeAllViews();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    onAdFailed();
                    isActive();
                }

                private boolean isEnabled(long flagValue, int flagCode) {
                    return false;
                }

                private boolean isActive() {
                    return false;
                }
            }, Collections.<String, Object>singletonMap("autoCache", requestAd));
            updateState(true, 0.49119574520886633, true);
        } else {
            onAdFailed();
        }
        // Runs in both branches right after loadFeed returns, not after the ad has shown, so
        // bindViews cannot rely on adShown.
        trackEvent();
        bindViews();
    }

    public static int recordEvent(String stepTag) {
        return -1207138788;
    }

    public static boolean logStep(String stepTag) {
        return true;
    }

    public static int updateState(boolean stateFlag, double logThreshold, boolean initLog) {
        return 2138956022;
    }

    public static void trackEvent() {
    }
}
