/*
 * Lets page script drive account actions, WeChat binding, app settings, update checks and rewarded
 * or fullscreen video ads. Most script entry points run their work through runOnActivity, which
 * posts it to the host activity's UI thread and drops it if that activity has finished. Ad results
 * come back from AdLoaderManager's VideoCallback and pass through forwardResponse to the
 * ActionCallback, which also receives onCancel when a WeChat bind starts. Host lookups prefer the
 * fragment reference when it is still held and fall back to the activity reference.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import app.dialog.WithdrawTipDialog;
import app.dialog2.BaseDialog;
import app.popupwindow.AdHelper;
import app.ads2.AppHelper;
import app.share.ObservableFlag;
import app.share.WxApiHelper;
import app.util.ToastUtils2;

import cn.evrizo.z_common.ui.setting.UserSettingActivity;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;

import main.core.base.manager.SdkManager;
import renbezo.sdk.core.manager.AdLoaderManager;

import org.json.JSONObject;

import observer.ObserverHub;

import base.AdBaseController;

import launch.AdLauncher;

import org.greenrobot.eventbus.EventBus;

import event.BusEvent;

import helpers.ActionCallback;

import video.VideoCallback;

import vch.qqf.common.QfqStatistics;

public class UserBridge extends AdBaseController {

    /**
     * Receives ad results through onResult or onFinish, and onCancel at the start of a bind. Each
     * use is guarded by a null check.
     */
    private ActionCallback callback;

    /**
     * The fragment's activity is passed to the base alongside the fragment, so both references are
     * set.
     */
    public UserBridge(Fragment fragment, ActionCallback callback) {
        super(fragment.getActivity(), fragment);
        this.callback = callback;
    }

    public UserBridge(Activity activity, ActionCallback callback) {
        super(activity);
        this.callback = callback;
    }

    public Context getContext() {
        Context context = null;
        if (fragmentRef.get() != null) {
            context = fragmentRef.get().getContext();
        } else {
            context = activityRef.get().getApplicationContext();
        }
        return context;
    }

    /**
     * app各种功能设置
     */
    @JavascriptInterface
    public void IntentSetting() {
        // The settings screen is opened on the UI thread and only while the host activity is
        // alive.
        this.<Activity>runOnActivity(a -> {
            openUserSettings(a);
        });

    }

    @JavascriptInterface
    public void logout(String flag) {
        // The flag is compared with "1" by value, so null or any other string passes false to the
        // SDK logout.
        if (isHostDestroyed()) return;
        SdkManager.getInstance().logout(getActivity(), "1".equals(flag));
    }
    //绑定微信
    @JavascriptInterface
    public void bindWechat() {
        // Passing true routes the bind through the ObserverHub subscription, which may show a
        // confirmation dialog before authorising.
        startWechatBind(true);

    }
    //支付结果 int 1:成功；
    @JavascriptInterface
    public void withdrawSuccess(int result) {
        // Only 1 counts as success, and only then is a WITHDRAW_SUCCESS event posted. Any other
        // value does nothing.
        if (1 == result) {
            EventBus.getDefault().post(new BusEvent("WITHDRAW_SUCCESS",null));
        }
    }

    /**
     * 绑定微信
     *
     */
    @JavascriptInterface
    public void bindWechatOnly() {
        // Passing false skips the subscription and goes straight to WeChat authorisation.
        startWechatBind(false);
    }

    @JavascriptInterface
    public void checkUpdate() {
        this.<Activity>runOnActivity(a -> {
            AdLauncher.getInstance().checkUpdate(a, true);
        });
    }



    @JavascriptInterface
    public void showFullscreenVideo(String posID, String adInfo) {
        this.<Activity>runOnActivity(a -> {
            showFullscreenAd(posID, a);
        });
    }

    @JavascriptInterface
    public void showVideoAdWithType(int aspect, String posID) {
        showVideoAdWithType(aspect, posID, null);
    }

    @JavascriptInterface
    public void showVideoAdWithType(int aspect, final String posID, String adInfo) {
        // Aspect 4 selects a rewarded video and 5 a fullscreen video. Any other value is ignored
        // without reporting back to the page.
        switch (aspect) {
            case 4:
                showRewardVideo(posID,adInfo);
                break;
            case 5:
                showFullscreenVideo(posID,adInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the fragment's activity while the fragment is held, otherwise the directly held
     * activity, which may be null.
     */
    public Activity getActivity() {
        Activity activity = null;
        if (fragmentRef.get() != null) {
            activity = fragmentRef.get().getActivity();
        } else {
            activity = activityRef.get();

        }
        return activity;
    }


    private void performWechatBind(boolean useWechat, Activity activity) {
        // The callback is told to cancel before any checks run, so it receives onCancel even when
        // binding then aborts.
        if (null != callback) {
            callback.onCancel();
        }
        Context context = activity.getApplicationContext();

        String appId = SdkManager.getInstance().getWeChatAppId(context);
        // When no app id is configured, the user is shown a toast, the ready flag is cleared and a
        // statistics event is sent before stopping.
        if (TextUtils.isEmpty(appId)) {
            ToastUtils2.showShort(context, "请联系客服绑定微信APPId");
            ObservableFlag.getInstance().setReady(false);
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,缺少APPID").send();
            return;

        }
        Object api = WxApiHelper.getWxApi(context, appId);
        // A null API means WeChat could not be reached. The ready flag is cleared and the event is
        // logged, but no toast is shown.
        if (null == api) {
            ObservableFlag.getInstance().setReady(false);
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,没有微信").send();
            return;
        }

        if (useWechat) {
            ObserverHub.getInstance().subscribe(t -> {
                handleLoginResult(context, appId, activity, t);
            });
        } else {
            startWechatLogin(context,appId);
        }

    }

    private void handleLoginResult(Context context, String appId, Activity activity, JSONObject t) {
        // Null JSON, or JSON without a true "wechartLoginWin", goes straight to authorisation.
        // Otherwise a tip dialog asks first.
        if (null != t && t.optBoolean("wechartLoginWin")) {

            final DialogInterface.OnClickListener listener = (dialog, which) -> onBindDialogClick(activity, appId, dialog, which);
            BaseDialog dialog = new WithdrawTipDialog(activity, listener);
            dialog.show();

        } else {
            startWechatLogin(context,appId);
        }
    }

    private void startWechatLogin(Context context,String appId) {
        WxApiHelper.authorize(context, appId);
    }

    private void onBindDialogClick(Activity activity, String appId, DialogInterface dialog, int which) {
        // Only the positive button starts authorisation; dismissing or any other button ends the
        // bind.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            startWechatLogin(activity, appId);
        }
    }

    private void startWechatBind(boolean useWechat) {
        this.<Activity>runOnActivity(a -> {
            performWechatBind(useWechat, a);
        });
    }

    @JavascriptInterface
    public void showRewardVideo(final String posID, final String adInfo) {
        this.<Activity>runOnActivity(a -> {
            showRewardAd(posID, a);
        });
    }

    private void showRewardAd(String posID, Activity act) {
        if (!ensureNetwork()) return;

        // The closed flag lives in this anonymous callback, so each load tracks its own video.
        // onResponse forwards whatever value it has when the response arrives.
        AdLoaderManager.loadRewardedVideoSimple(getActivity(), posID, new VideoCallback() {
            // set once the video has been closed, passed on with the response
            private boolean closed = false;

            @Override
            public void onVideoShow() {

            }

            @Override
            public void onVideoClose() {
                closed = true;
            }

            @Override
            public void onResponse(boolean loadSucc, String data) {
                forwardResponse(loadSucc, data, closed);
            }
        });

    }

    private void showFullscreenAd(String posID, Activity act) {
        if (!ensureNetwork()) return;

        // Mirrors the rewarded flow but loads a fullscreen video, with the same closed-flag
        // tracking.
        AdLoaderManager.loadFullScreenVideo(getActivity(), posID, new VideoCallback() {
            // set once the video has been closed, passed on with the response
            private boolean closed = false;

            @Override
            public void onVideoShow() {
            }

            @Override
            public void onVideoClose() {
                closed = true;
            }

            @Override
            public void onResponse(boolean loadSucc, String data) {
                forwardResponse(loadSucc, data, closed);
            }
        });
    }

    // when ads are switched off, report a failed load right away
    private boolean ensureNetwork() {
        if (!AppHelper.isAdTurnOn()) {
            forwardResponse(false, null, false);
            return false;
        }
        return true;
    }

    /**
     * Results are posted back through runOnActivity, so the callback runs on the UI thread and is
     * skipped if the host activity has finished.
     */
    private void forwardResponse(boolean succ, String res, boolean closed) {
        runOnActivity(a -> {
            handleVideoResult(succ, res, closed, a);
        });
    }

    private void handleVideoResult(boolean succ, String res, boolean closed, Activity act) {
        if (callback != null) {
            // On success the callback gets the data and whether the video was closed. On failure a
            // retry toast is shown and onFinish is called instead.
            if (succ) {
                callback.onResult(res, closed);
            } else {
                ToastUtils.showShort("加载失败，请稍后重试！");
                callback.onFinish();
            }
        }
    }

    @JavascriptInterface
    public int getUserRegisterDay() {
        return AdHelper.getDaysSinceRegister();
    }

    private void openUserSettings(Activity activity) {
        Activity a = activity;
        // The intent is built with the host activity as its context, but it is launched through
        // startActivity, which prefers the fragment.
        Intent intent = new Intent(a, UserSettingActivity.class);
        startActivity(intent);
    }

    public void startActivity(Intent intent) {
        // The fragment launches the intent when one is held, otherwise the activity does. If both
        // references are cleared, nothing is started.
        if (fragmentRef != null && fragmentRef.get() != null) {
            fragmentRef.get().startActivity(intent);
        } else if (activityRef != null && activityRef.get() != null) {
            activityRef.get().startActivity(intent);
        }
    }


    public boolean isHostDestroyed() {
        boolean gone = false;
        // Same liveness rule as getActivity: a held fragment is judged by its detached state and
        // its activity, otherwise only the activity reference counts.
        if (fragmentRef.get() != null) {
            gone = fragmentRef.get().isDetached() ||
                    fragmentRef.get().getActivity() == null ||
                    fragmentRef.get().getActivity().isDestroyed() ||
                    fragmentRef.get().getActivity().isFinishing();
        } else {
            gone = activityRef.get() == null ||
                    activityRef.get().isFinishing() ||
                    activityRef.get().isDestroyed();
        }
        return gone;
    }

    // runs the task on the host activity's UI thread while that activity is still alive
    @Override
    public void runOnActivity(AdBaseController.ActivityTask task) {
        // Only the activity reference is used here, even when the bridge was built from a
        // fragment.
        WeakReference<Activity> reference = activityRef;
        Activity activity;
        if (reference != null) {
            activity = reference.get();
        } else {
            activity = null;
        }
        if (activity != null && task != null) {
            Activity host = activity;
            activity.runOnUiThread(() -> {
                // The host is checked again inside the posted runnable because it may finish or be
                // destroyed between posting and running.
                if (!host.isFinishing() && !host.isDestroyed() && task != null) {
                    task.run(host);
                }
            });
        }
    }

}
