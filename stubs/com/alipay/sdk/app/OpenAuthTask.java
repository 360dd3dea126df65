// Stand-in for the Alipay SDK's com.alipay.sdk.app.OpenAuthTask (open authorisation through the
// Alipay app). No Alipay app is installed here, so the callback gets 4001 ("Alipay not installed").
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
                callback.onResult(NOT_INSTALLED, "未安装支付宝", new Bundle());
            }
        });
    }
}
