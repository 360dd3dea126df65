// Stand-in for the Alipay SDK's com.alipay.sdk.app.AuthTask (sign-in with a server-signed request).
// No Alipay app is installed here, so every request is refused the way the SDK refuses it then.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    /** Alipay's result code for a request that could not be carried out. */
    public static final String RESULT_NOT_AVAILABLE = "4000";

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the signed sign-in request. Without the Alipay app the answer is resultStatus 4000 and
     * no auth code.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_NOT_AVAILABLE);
        result.put("memo", "未安装支付宝");
        result.put("result", "");
        return result;
    }
}
