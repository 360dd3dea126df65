package bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import js.JsCallback;
import login.WechatLoginRegistry;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * Device-info bridge of a web fragment, reached by page scripts as "QFQ_SYSTEM":
 * getPhoneInfo() answers with device JSON, registerBatteryCallback(name) hands the name of the
 * script's battery function to the host, which then pushes battery snapshots to it.
 */
public class JsBridge {
    private final WeakReference<Fragment> fragmentRef;
    private final JsCallback callback;
    private String batteryCallback;

    public JsBridge(Fragment fragment, JsCallback callback) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.callback = callback;
    }

    @JavascriptInterface
    public String getPhoneInfo() {
        // Once the host is gone, the script receives null instead of a JSON string.
        if (isHostGone()) {
            return null;
        }
        Object info = WechatLoginRegistry.getInstance().collectDeviceInfo(getContext());
        return QfqStringUtil.toJson(info);
    }

    @JavascriptInterface
    public void registerBatteryCallback(final String name) {
        // Empty names and a repeat of the stored name are ignored.
        if (TextUtils.isEmpty(name) || name.equals(batteryCallback) || isHostGone()) {
            return;
        }
        Activity activity = fragmentRef.get().getActivity();
        activity.runOnUiThread(() -> {
            batteryCallback = name;
            if (callback != null) {
                callback.onResult(name);
            }
        });
    }

    public boolean isHostGone() {
        Fragment fragment = fragmentRef.get();
        return fragment == null || fragment.isDetached() || fragment.getActivity() == null
                || fragment.getActivity().isDestroyed() || fragment.getActivity().isFinishing();
    }

    public Context getContext() {
        Fragment fragment = fragmentRef.get();
        return fragment == null ? null : fragment.getContext();
    }
}
