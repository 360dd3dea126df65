// Stand-in for the Alipay SDK's com.alipay.sdk.app.AuthTask (sign-in with a server-signed request).
// With no Alipay app a request is refused as the SDK refuses it then; userGrants plays the user granting or cancelling.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    /** Alipay's result code for a request that could not be carried out. */
    public static final String RESULT_NOT_AVAILABLE = "4000";

    /**
     * What the user does in the (absent) Alipay app: null = no Alipay app (4000), true = grants
     * the sign-in (9000 with an auth code), false = cancels (6001).
     */
    public static volatile Boolean userGrants = null;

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
        if (userGrants != null) {
            result.put("resultStatus", userGrants ? "9000" : "6001");
            result.put("memo", userGrants ? "处理成功" : "用户中途取消");
            result.put("result", userGrants
                    ? "success=true&result_code=200&auth_code=AUTH" + Long.toHexString(System.nanoTime()) + "&user_id=2088000000000001"
                    : "");
            return result;
        }
        result.put("resultStatus", RESULT_NOT_AVAILABLE);
        result.put("memo", "未安装支付宝");
        result.put("result", "");
        return result;
    }
}
