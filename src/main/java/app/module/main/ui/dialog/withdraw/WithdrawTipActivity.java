/*
 * Shows a full-screen tip for withdrawing through a chosen payment type, starts a login for that
 * type when confirmed, and reports the outcome to an optional caller callback. start puts the type
 * in the intent and, if a callback is given, stores it in the static map under a string key,
 * passing only the key. initView reads the key and type back, fills in the labels and icon, and
 * shows the privacy row when the channel or config asks for it. Confirm checks that agreement,
 * maps the type to a login type, hands notifyCallback to the login service and finishes. Cancel
 * reports false, and onDestroy drops the map entry.
 */
package app.module.main.ui.dialog.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import sdk.core.config.manager.ConfigManager;

import app.util.WebViewCallbacks;
import app.util.ToastUtils2;

import app.util2.ChannelReader;

import app.services.ServiceManager;

import annotation.NotNull;

import com.chicken.luckycome.R;
import dravirel.wqudqfnqb3.jkhlplfnt2.fragment.BaseActivity2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class WithdrawTipActivity extends BaseActivity2 {

    public static final String PARAM_WITHDRAW_TYPE = "withdrawType";
    public static final String PARAM_CALLBACK_KEY = "listenKey";
    private static final String TYPE_WECHAT = "wechat";
    private static final String TYPE_XCX = "xcx";
    private static final String TYPE_ALIPAY = "alipay";
    @Nullable
    private String withdrawType;
    private CheckBox privacyCheckBox;
    private WithdrawCallback callback;
    private String listenKey;
    /**
     * Static, so callbacks outlive any single instance until onDestroy removes their key; the key
     * is the callback's hash code as a string.
     */
    private static final Map<String, WithdrawCallback> callbacks = new HashMap<>();

    public static void start(Activity activity, String withdrawType, WithdrawCallback callback) {
        Intent dialog = new Intent(activity, WithdrawTipActivity.class);
        dialog.putExtra(PARAM_WITHDRAW_TYPE, withdrawType);
        if (callback != null) {
            // Two callbacks with the same hash code get the same key, and registerCallback keeps
            // whichever was stored first.
            String listenKey = String.valueOf(callback.hashCode());
            dialog.putExtra(PARAM_CALLBACK_KEY, listenKey);
            registerCallback(listenKey, callback);
        }
        activity.startActivity(dialog);
    }

    /** Same as {@link #start(Activity, String, WithdrawCallback)}. */
    public static void showWithdrawTip(Activity activity, String withdrawType, WithdrawCallback callback) {
        start(activity, withdrawType, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_dialog_wx_withdraw_tip;
    }

    @Override
    public void initView(@Nullable @NotNull Bundle savedInstanceState) {
        if (getIntent() != null) {
            listenKey = getIntent().getStringExtra(PARAM_CALLBACK_KEY);
            withdrawType = getIntent().getStringExtra(PARAM_WITHDRAW_TYPE);
            // With no callback passed, the key is null and no lookup happens, so callback stays
            // null and notifyCallback and onCancel report nothing.
            if (callbacks.containsKey(listenKey)) {
                callback = callbacks.get(listenKey);
            }
        }
        // A missing or empty type falls back to wechat, which also keeps the string switches below
        // from getting null.
        if (TextUtils.isEmpty(withdrawType)) {
            withdrawType = TYPE_WECHAT;
        }
        LinearLayout ll_positive = findViewById(R.id.btn_positive);
        // Only alipay has its own look; wechat, xcx and any unknown type share the default
        // branch's text, background and icon.
        switch (withdrawType) {
            case TYPE_WECHAT:
            default:
                setText(R.id.tv_message, "\u5fae\u4fe1\u63d0\u73b0\u7acb\u9a6c\u5230\u8d26");
                setText(R.id.tv_btn, "\u5fae\u4fe1\u63d0\u73b0");
                ll_positive.setBackgroundResource(R.drawable.dialog_wx_withdraw_tip_4_btn_yes);
                ((ImageView) findViewById(R.id.iv_positive)).setImageResource(R.mipmap.dialog_wx_withdraw_tip_4_ic_wechat);
                break;
            case TYPE_ALIPAY:
                setText(R.id.tv_message, "\u652f\u4ed8\u5b9d\u63d0\u73b0\u7acb\u9a6c\u5230\u8d26");
                setText(R.id.tv_btn, "\u652f\u4ed8\u5b9d\u63d0\u73b0");
                ll_positive.setBackgroundResource(R.drawable.dialog_wx_withdraw_tip_4_alipay_btn_yes);
                ((ImageView) findViewById(R.id.iv_positive)).setImageResource(R.mipmap.dialog_wx_withdraw_tip_4_ic_alipay);
                break;
        }
        QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_positive), this::onConfirm);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_negative), this::onCancel);
        // The privacy row is wired only for the default channel or when privacy is enabled;
        // otherwise privacyCheckBox stays null and onConfirm skips the agreement check.
        if (!ChannelReader.isDefaultChannel(getApplicationContext()) && !ConfigManager.getInstance().getConfig().isPrivacyEnabled()) {
            return;
        }
        privacyCheckBox = findViewById(R.id.cbx_privacy);
        // Alipay gets its own checkbox selector; every other type uses the default one.
        int drawableId = TYPE_ALIPAY.equals(withdrawType) ? R.drawable.dialog_wx_withdraw_tip_4_alipay_privacy_selector : R.drawable.dialog_wx_withdraw_tip_4_privacy_selector;
        privacyCheckBox.setButtonDrawable(drawableId);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_privacy), this::openPrivacyPolicy);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_protocol), this::openUserProtocol);
        findViewById(R.id.ll_privacy).setVisibility(View.VISIBLE);
    }

    /**
     * 用户协议
     */
    private void openUserProtocol() {
        WebViewCallbacks.openUserProtocol(activityRef.get());
    }

    /**
     * 隐私政策
     */
    private void openPrivacyPolicy() {
        WebViewCallbacks.openPrivacyProtocol(activityRef.get());
    }

    @Override
    public boolean useFullScreen() {
        return true;
    }

    @Override
    public int getAnimationStyle() {
        return 0;
    }

    /**
     * 点击确认按钮
     */
    private void onConfirm() {
        // Same condition as in initView, plus a null check, so the checkbox is tested only when it
        // was set up.
        if (ChannelReader.isDefaultChannel(getApplicationContext()) || ConfigManager.getInstance().getConfig().isPrivacyEnabled()) {
            //判断是否同意
            if (privacyCheckBox != null && !privacyCheckBox.isChecked()) {
                ToastUtils2.showShort(getApplicationContext(), "\u8bf7\u52fe\u9009\u540c\u610f\u534f\u8bae");
                return;
            }
        }
        // Starts as 2, which alipay keeps; wechat and unknown types give 1 and xcx gives 10, so
        // "xcx" yields login type 10 with its own toast.
        int loginType = 2;
        switch (withdrawType) {
            case TYPE_WECHAT:
            default:
                loginType = 1;
                ToastUtils2.showShort(getApplicationContext(), "\u6253\u5f00\u5fae\u4fe1\u4e2d");
                break;
            case TYPE_ALIPAY:
                break;
            case TYPE_XCX:
                loginType = 10;
                ToastUtils2.showShort(getApplicationContext(), "\u6253\u5f00\u5fae\u4fe1\u5c0f\u7a0b\u5e8f\u4e2d");
                break;
        }
        // The method reference captures this activity, so callback stays reachable for the login
        // result even though finish leads onDestroy to remove the map entry.
        ServiceManager.getLoginService().login(activityRef.get(), loginType, this::notifyCallback);
        finish();
    }

    /**
     * 通知回调结果
     *
     * @param result 是否成功
     * @param info   信息
     */
    private void notifyCallback(boolean result, String info) {
        if (callback != null) {
            callback.onResult(result, info);
        }
    }

    /**
     * 点击取消按钮
     */
    private void onCancel() {
        if (callback != null) {
            // Cancel always reports false with a fixed message before closing.
            callback.onResult(false, "\u7528\u6237\u53d6\u6d88");
        }
        finish();
    }

    public interface WithdrawCallback {

        void onResult(boolean result, String info);
    }

    /**
     * 注册回调
     *
     * @param listenKey 监听key
     * @param onListen  监听接口
     */
    public static void registerCallback(String listenKey, WithdrawCallback onListen) {
        // An existing key is never overwritten; later registrations under it are ignored.
        if (!callbacks.containsKey(listenKey)) {
            callbacks.put(listenKey, onListen);
        }
    }

    @Override
    public void onDestroy() {
        // Removing the entry keeps the static map from holding callbacks of closed screens; a null
        // key, when no callback was passed, matches nothing.
        if (callbacks.containsKey(listenKey)) {
            callbacks.remove(listenKey);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {}

    /**
     * Ignores all its arguments.
     */
    public static void trace(String name, long first, double ratio, boolean flag) {}

    public static String getTag(long first, long second, float ratio) {
        // Returns the same constant whatever the arguments.
        return "jnb";
    }

}
