// Stand-in for the Alipay SDK's com.alipay.sdk.app.OpenAuthTask (open authorisation through the
// Alipay app). No Alipay app: the callback gets 4001 ("Alipay not installed"), unless userGrants plays the user.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {

    /** Result code: the Alipay app is not installed. */
    public static final int NOT_INSTALLED = 4001;

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    /** Same switch as {@link AuthTask#userGrants}: null no Alipay app, true grants, false cancels. */
    public static volatile Boolean userGrants = null;

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers on the main thread with {@link #NOT_INSTALLED} and an empty bundle. */
    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback,
                        boolean isDebug) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Boolean grants = userGrants;
                if (grants == null) {
                    callback.onResult(NOT_INSTALLED, "未安装支付宝", new Bundle());
                } else if (grants) {
                    Bundle bundle = new Bundle();
                    bundle.putString("auth_code", "AUTH" + Long.toHexString(System.nanoTime()));
                    callback.onResult(9000, "处理成功", bundle);
                } else {
                    callback.onResult(6001, "用户取消", new Bundle());
                }
            }
        });
    }
}
