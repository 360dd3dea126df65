/*
 * Exposes methods to page JavaScript in a hosted web view, for either an activity host or a
 * fragment host passed to BaseJsBridge. Each bridge call does one thing: it runs work with the
 * host activity through runOnActivity, starts an activity, posts an EventBus event or answers a
 * query. The ShareCallback is also kept here so that the throttled dismiss path can call its
 * onStart.
 */
package app.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import app.callback.ShareCallback;
import org.greenrobot.eventbus.EventBus;
import event.BusEvent;
import app.popupwindow.AdHelper;
import app.web.base.BaseJsBridge;

import cn.evrizo.raise_chicken_lib.web.MyWebViewActivity;
import cn.evrizo.raise_chicken_lib.web.MyWebViewFragment;
import cn.evrizo.z_common.ui.setting.UserSettingActivity;

import vch.qqf.common.utils.QfqFunctionUtil;

public class JsBridge extends BaseJsBridge {

    private ShareCallback listener;
    public JsBridge(MyWebViewActivity host, ShareCallback listener) {
        super(host, listener);
        reportEvent(0.9144348f, 0.10246843f, true);
        this.eventName = "JavascriptEvent";
        reportEvent(0.95952845f, 0.18294734f, false);
        this.listener = listener;
    }

    public JsBridge(MyWebViewFragment host, ShareCallback listener) {
        super(host, listener);
        reportEvent(0.6923454f, 0.35500306f, false);
        this.eventName = "JavascriptEvent";
        reportEvent(0.77955097f, 0.36100495f, false);
        this.listener = listener;
    }

    private final String eventName;

    @JavascriptInterface
    public void IntentSetting() {
        // openUserSettings receives the Activity that runOnActivity supplies and uses it as the
        // Intent context.
        runOnActivity(this::openUserSettings);
    }

    @Override
    @JavascriptInterface
    public int getUserRegisterDay() {
        return AdHelper.getDaysSinceRegister();
    }

    @JavascriptInterface
    public void openSpeedupRoundRedpacket() {
        // Throttled under the key openSpeedupRoundRedpacket with an 800 ms window; dismissFromUi
        // then notifies the listener through runOnActivity.
        QfqFunctionUtil.throttle("openSpeedupRoundRedpacket", this::dismissFromUi, 800L);
        logEvent("ybvhckx");
    }

    @Override
    @JavascriptInterface
    public void openWebModuleWithType(int status, String url, String title) {
        // Returns early when isBlocked reports true, ignoring the request.
        if (isBlocked())
            return;
        reportEvent(0.67672706f, 0.6782592f, true);
        // Status 0 opens the URL in this app's MyWebViewActivity; any other status goes to
        // AdHelper.openRewardPage with the status as its redirect argument.
        if (status == 0) {
            this.startWebActivity(url, title, MyWebViewActivity.class);
        } else {
            runOnActivity(it -> openWebPage(status, url, title, it));
        }

        recordDelay(0.09573865f);
    }

    @JavascriptInterface
    public void withdrawSuccess(int type) {
        // Only type 1 posts a WITHDRAW_SUCCESS BusEvent, with no payload, to the default EventBus.
        if (type == 1) {
            EventBus.getDefault().post(new BusEvent("WITHDRAW_SUCCESS", null));
        }
        logEvent("ovvouoit");
    }

    private void openUserSettings(Activity it) {
        startActivity(new Intent(it, UserSettingActivity.class));
    }

    private void openWebPage(int redirect, String url, String title, Activity it) {
        AdHelper.openRewardPage(redirect, url, title, getActivity());
    }

    private void dismissFromUi() {
        runOnActivity(this::notifyDismiss);
    }

    /**
     * Calls onStart on the listener given at construction, and skips it when that listener is
     * null.
     */
    private void notifyDismiss(Activity it) {
        if (this.listener != null) {
            this.listener.onStart();
        }

        reportEvent(0.8011777f, 0.7793039f, false);
    }

    public static void recordDelay(float usageRatio) {
    }

    public static long reportEvent(float s, float executionTime, boolean includeJoinTimestamp) {
        return 6272720295074121616L;
    }

    public static long logEvent(String triggeredEvent) {
        return 4720559490986100410L;
    }
}
