/*
 * Exposes device details and a battery callback registration to page script through a
 * JavascriptInterface bridge built on AdBaseController. getPhoneInfo checks that the host fragment
 * or activity is still alive, collects device info from WechatLoginRegistry using getContext, and
 * returns it serialised as JSON. registerBatteryCallback hands a new callback name to
 * runOnActivity, which stores it and passes it to the MessageCallback given at construction.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import cn.evrizo.z_common.ui.web.BaseWebViewActivity;
import cn.evrizo.z_common.ui.web.BaseWebViewFragment;

import helpers.MessageCallback;

import login.WechatLoginRegistry;

import base.AdBaseController;

import vch.qqf.common.utils.QfqStringUtil;

public class DeviceInfoBridge extends AdBaseController {
    private final String tag;
    private String batteryCallback;
    private MessageCallback listener;

    public DeviceInfoBridge(Activity activity, MessageCallback listener) {
        super(activity);
        tag = DeviceInfoBridge.class.getSimpleName();
        this.listener = listener;

    }

    public DeviceInfoBridge(Fragment fragment, MessageCallback listener) {
        super(fragment.getActivity(), fragment);
        tag = DeviceInfoBridge.class.getSimpleName();
        this.listener = listener;
    }


    @JavascriptInterface
    public String getPhoneInfo() {
        // Returning null when the host is gone keeps the device lookup from running against a
        // fragment or activity that is being torn down.
        if (isHostGone()) return null;
        Object info = WechatLoginRegistry.getInstance().collectDeviceInfo(getContext());
        String json = QfqStringUtil.toJson(info);
        return json;
    }

    @JavascriptInterface
    public void registerBatteryCallback(String callback) {

        // Empty names are ignored, and so is a name equal to the one already stored. The stored
        // name only changes once the posted task runs.
        if (!TextUtils.isEmpty(callback) && !callback.equals(batteryCallback)) {
            runOnActivity(a -> onBatteryCallback(callback, a));
        }
    }

    private void onBatteryCallback(String callback, Activity a) {
        // The name is recorded here rather than in registerBatteryCallback, so it changes only if
        // runOnActivity actually runs the task.
        batteryCallback = callback;
        if (null != listener) {
            listener.onMessage(batteryCallback);
        }

    }

    /**
     * When the fragment reference still holds a fragment, its detached state and its activity
     * decide the result. Otherwise the directly held activity is checked, and a cleared reference
     * counts as gone.
     */
    public boolean isHostGone() {
        boolean gone = false;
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

    /**
     * Prefers the fragment's context; without a fragment it falls back to the activity's
     * application context.
     */
    public Context getContext() {
        Context context = null;
        if (fragmentRef.get() != null) {
            context = fragmentRef.get().getContext();
        } else {
            context = activityRef.get().getApplicationContext();
        }
        return context;
    }
}
