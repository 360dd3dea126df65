/*
 * Runs Alipay account authorization and then binds the resulting auth code to the backend,
 * reporting one outcome per start call through the stored callback. Both start methods record
 * which path to take and the callback, then fetch the platform app id first if none is cached; the
 * fetch response re-enters the chosen path once the id is set. The sign path sends sorted,
 * URL-encoded parameters to the server to be signed, runs AuthTask on a worker thread, and parses
 * the result on the main thread through a shared static handler. The open path hands a URL to
 * OpenAuthTask and binds straight from its bundle.
 */
package ads.dispatch;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.OpenAuthTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import auth.ThirdAuthService;
import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.loader.QfqNetworkLoader;

public class AlipayAuthManager implements ThirdAuthService {

    private final String tag = AlipayAuthManager.class.getSimpleName();
    /**
     * Static, so it is shared by every instance; it is created by the first startZfbAuth2 call and
     * posts to the main looper, so sign-path results are parsed on the UI thread.
     */
    private static Handler mainHandler;
    /**
     * Platform app id cached from the fetch response; empty means not fetched yet. Method
     * parameters named appId are the caller's id and shadow this field.
     */
    private String appId;
    /**
     * Filled from the same fetch response; buildAuthParams substitutes a fixed value when it is
     * empty.
     */
    private String pid;
    /**
     * Holds the sorted, encoded parameter string; the sign response appends the signature to it,
     * and the worker thread reads the field when it runs.
     */
    private String signedContent;
    private QfqSdkInfo sdkInfo;
    /**
     * Set by each start call and cleared by notifyResult, so each start call receives at most one
     * result.
     */
    private ThirdAuthService.AuthCallback callback;

    // true: 取到应用id后走签名授权；false: 走开放授权
    private boolean useSignAuth;

    // true: 有开始调用在等待应用id，取到后继续授权
    private boolean resumeAfterFetch;

    /**
     * Static, and holds the most recent worker task created by startZfbAuth2.
     */
    private static Runnable pendingRunnable;

    /**
     * Returns after only logging when sdkInfo or its loader is missing, so a waiting callback is
     * not notified. The appId argument is sent as "_appid".
     */
    public void fetchThirdAppId(final Activity activity, final String appId, final int source) {

        if (sdkInfo == null) {
            Log.e(tag, " getThirdAppId()>> QfqSdkInfo is null！！");
            return;
        }
        if (sdkInfo.getQfqNetworkLoader() == null) {
            Log.e(tag, " getThirdAppId()>> QfqNetworkLoader is null！！");
            return;
        }

        // Fetches only when no id is cached; with an id already set, this call does nothing. After
        // a successful fetch requested by a start call it re-enters the path chosen by useSignAuth,
        // which now finds this.appId set and proceeds.
        if (TextUtils.isEmpty(this.appId)) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("_appid", appId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sdkInfo.getQfqNetworkLoader().getQfqDataWithPath(null, "AlipayPrivateKeyGet", jsonObject, new QfqNetworkLoader.QfqNetworkCallback() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    // The flag is read and cleared before any branch, so only the start call that
                    // set it is resumed; a later prefetch response will only cache the id.
                    final boolean resume = AlipayAuthManager.this.resumeAfterFetch;
                    AlipayAuthManager.this.resumeAfterFetch = false;
                    try {
                        if (jsonObject != null) {
                            int status = jsonObject.optInt("status");
                            // Only status 0 counts as success. Any other status, a null body, or
                            // an exception (for example a missing "model" object) ends in
                            // onErrorResponse.
                            if (status == 0) {
                                JSONObject model = jsonObject.optJSONObject("model");
                                // optString returns an empty string for a missing key, so a
                                // response without aliPayId falls into the empty-id branch below.
                                AlipayAuthManager.this.appId = model.optString("aliPayId");
                                AlipayAuthManager.this.pid = model.optString("pid");
                                if (!TextUtils.isEmpty(AlipayAuthManager.this.appId)) {
                                    // 仅预取应用id时不发起授权
                                    if (!resume) {
                                        return;
                                    }
                                    // The callback passed on here is the stored field. The
                                    // re-entered start method now finds this.appId set, so it
                                    // proceeds instead of fetching again.
                                    if (AlipayAuthManager.this.useSignAuth) {
                                        startSignAuth(activity, appId, source, callback);
                                    } else {
                                        startOpenAuth(activity, appId, source, callback);
                                    }
                                } else {
                                    Log.e(tag, "getThirdAppId 支付宝授权失败：支付宝平台应用id为空");
                                    // When no callback is stored, for example after a bare
                                    // prefetch, notifyResult does nothing and the failure is only
                                    // logged.
                                    notifyResult(false, "支付宝平台应用id为空");
                                }
                            } else {
                                onErrorResponse("");
                            }
                        } else {
                            onErrorResponse("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onErrorResponse(e.getMessage());
                    }
                }

                @Override
                public void onErrorResponse(String msg) {
                    Log.e(tag, "getThirdAppId 支付宝授权失败：" + msg);
                    // Cleared here too, so a failed fetch does not resume a later response.
                    AlipayAuthManager.this.resumeAfterFetch = false;
                    notifyResult(false, "获取支付宝平台应用id失败");
                }
            });
        }
    }

    @Override
    public void initSdk(QfqSdkInfo sdkInfo) {
        setSdkInfo(sdkInfo);
    }

    /**
     * Only prefetches the platform app id and stores no callback; a later start call can then skip
     * the fetch.
     */
    @Override
    public void requestAd(Activity context, String sceneId, int channelId) {
        fetchThirdAppId(context, sceneId, channelId);
    }

    /**
     * Maps to the signed AuthTask path.
     */
    @Override
    public void showAd(Activity context, String sceneId, int channelId, ThirdAuthService.AuthCallback callback) {
        startSignAuth(context, sceneId, channelId, callback);
    }

    /**
     * Maps to the OpenAuthTask path.
     */
    @Override
    public void loadAd(Activity context, String sceneId, int channelId, ThirdAuthService.AuthCallback callback) {
        startOpenAuth(context, sceneId, channelId, callback);
    }

    public void setSdkInfo(QfqSdkInfo info) {
        this.sdkInfo = info;
    }

    /**
     * The mode flags and callback are stored before any fetch, because the fetch response reads
     * them to decide where to resume. From here on, results reach the caller only through the
     * field, by way of notifyResult.
     */
    public void startSignAuth(final Activity activity, final String appId, final int source, final ThirdAuthService.AuthCallback callback) {
        useSignAuth = true;
        resumeAfterFetch = true;
        this.callback = callback;
        if (TextUtils.isEmpty(this.appId)) {
            fetchThirdAppId(activity, appId, source);
        } else {
            startZfbAuth2(activity, callback);
        }
    }

    /**
     * Same ordering as startSignAuth. Once the id is cached, it skips the server signature and
     * launches the open authorization directly.
     */
    public void startOpenAuth(final Activity activity, final String appId, final int source, final ThirdAuthService.AuthCallback callback) {
        useSignAuth = false;
        resumeAfterFetch = true;
        this.callback = callback;
        if (TextUtils.isEmpty(this.appId)) {
            fetchThirdAppId(activity, appId, source);
        } else {

            Map<String, String> authInfoMap = new HashMap<>();
            // 业务参数传入
            authInfoMap.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + this.appId + "&scope=auth_user&state=init");
            // The scheme, by contrast, is built from the caller's appId parameter.
            final String scheme = "qfq_alipay_" + appId;
            OpenAuthTask openAuthTask = new OpenAuthTask(activity);
            openAuthTask.execute(scheme, OpenAuthTask.BizType.AccountAuth, authInfoMap, (i, s, bundle) -> {
                String msg = String.format("结果码: %s\n结果信息: %s\n结果数据: %s", i, s, bundleToString(bundle));
                // The code pairs 9000 with binding the bundle's "auth_code" and 4001 with the
                // not-installed message; every other code gets the generic failure.
                if (i == 9000) {
                    bindAlipay2(activity, bundle.getString("auth_code"));
                } else if (i == 4001) {
                    notifyResult(false, "未安装支付宝");
                } else {
                    notifyResult(false, "支付宝授权失败！");
                }
            }, false);
        }
    }

    /**
     * 请求服务端签名后发起支付宝授权
     */
    public void startZfbAuth2(final Activity activity, final ThirdAuthService.AuthCallback callback) {

        // These guards return without notifying, so the stored callback stays set.
        if (sdkInfo == null) {
            Log.e(tag, " startZfbAuth()>> QfqSdkInfo is null！！");
            return;
        }
        if (sdkInfo.getQfqNetworkLoader() == null) {
            Log.e(tag, " startZfbAuth()>> QfqNetworkLoader is null！！");
            return;
        }

        // The generated request id becomes target_id, and true selects RSA2 as sign_type.
        Map<String, String> params = buildAuthParams(generateRequestId(), true);
        signedContent = buildSignContent(params);
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike the fetch, "_appid" here comes from sdkInfo rather than from a caller
            // argument.
            jsonObject.put("_appid", sdkInfo.getAppId());
            jsonObject.put("content", signedContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(tag, "请求参数：" + jsonObject.toString());
        sdkInfo.getQfqNetworkLoader().postQfqDataWithPath(this.getBaseUrl(), "Share/AlipayRsaSign", jsonObject, new QfqNetworkLoader.QfqNetworkCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.e(tag, "onResponse: sign" + jsonObject);
                try {
                    if (jsonObject != null) {
                        int status = jsonObject.optInt("status");
                        if (status == 0) {
                            JSONObject jsonObject1 = jsonObject.optJSONObject("model");
                            String sign = jsonObject1.optString("sign");
                            if (!TextUtils.isEmpty(sign)) {
                                // The signature is appended unencoded after the already-encoded
                                // content, and that whole string is what authV2 receives.
                                signedContent += "&sign=" + sign;
                                Log.e(tag, "startZfbAuth()>> sign:" + signedContent);

                                // 在子线程中调用授权接口
                                    pendingRunnable = () -> {
                                        // 构造AuthTask对象
                                        AuthTask authTask = new AuthTask(activity);
                                        // 调用授权接口，获取授权结果
                                        Map<String, String> result = authTask.authV2(signedContent, true);

                                        // 结果发送到主线程中处理
                                        Message msg = new Message();
                                        // authV2 blocks, so it runs on a new thread. Its result
                                        // map travels to the main thread as msg.obj with what 0.
                                        msg.what = 0;
                                        msg.obj = result;
                                        mainHandler.sendMessage(msg);
                                    };
                                new Thread(pendingRunnable).start();
                            } else {
                                Log.e(tag, " 支付宝授权失败：支付宝签名为空");
                                notifyResult(false, "支付宝签名为空");
                            }
                        } else {
                            onErrorResponse("");
                        }
                    } else {
                        onErrorResponse("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onErrorResponse(e.getMessage());
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                Log.e(tag, "getThirdAppId 支付宝签名为空：" + msg);
                notifyResult(false, "获取支付宝签名为空");
            }
        });

        // Built only once; later calls on any instance reuse it, and its handleMessage keeps using
        // the activity passed to the call that created it.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // An empty or missing resultStatus leaves the message unhandled and sends no
                    // result.
                    String resultStatus = result.get("resultStatus");

                    if (!TextUtils.isEmpty(resultStatus)) {
                        String body = result.get("result");
                        if (resultStatus.equals("9000")) {
                            // Pairs are matched by substring. split("=")[1] keeps the text between
                            // the first and second '=', so "auth_code=abc" yields "abc".
                            String[] vars = splitResult(body);
                            String resultCode = "";
                            String authCode = "";
                            for (String var : vars) {
                                if (var.contains("result_code")) {
                                    resultCode = var.split("=")[1];
                                } else if (var.contains("auth_code")) {
                                    authCode = var.split("=")[1];
                                }
                            }
                            // Only a result_code of "200" goes on to binding; any other value,
                            // including none, is reported as a system error.
                            if (resultCode.equals("200")) {
                                bindAlipay2(activity, authCode);
                            } else {
                                notifyResult(false, "系统异常");
                            }

                        } else if (resultStatus.equals("6001")) {
                            notifyResult(false, "用户中途取消");
                        } else {
                            notifyResult(false, "系统异常");
                        }
                    }
                }
            };
        }
    }

    /**
     * The appId parameter here is the request id used as target_id; app_id comes from the cached
     * field. HashMap order does not matter because buildSignContent sorts the keys.
     */
    private Map<String, String> buildAuthParams(String appId, boolean rsa2) {
        Map<String, String> keyValues = new HashMap<>();
        // 商户签约拿到的app_id
        keyValues.put("app_id", this.appId);
        // 商户签约拿到的pid
        keyValues.put("pid", TextUtils.isEmpty(this.pid) ? "ALIPAY_PID_PLACEHOLDER" : this.pid);
        // 业务接口名称
        keyValues.put("apiname", "com.alipay.account.auth");
        keyValues.put("method", "alipay.open.auth.sdk.code.get");
        keyValues.put("app_name", "mc");
        // 业务类型
        keyValues.put("biz_type", "openservice");
        // 产品码
        keyValues.put("product_id", "APP_FAST_LOGIN");
        // 授权范围
        keyValues.put("scope", "kuaijie");
        // 请求流水号
        keyValues.put("target_id", appId);
        // 半屏授权
        keyValues.put("halfScreenAuth", "true");

        keyValues.put("auth_type", "AUTHACCOUNT");	// 支付账户授权

        // 签名算法类型
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return keyValues;
    }

    /**
     * Keys are sorted in natural, case-sensitive String order and joined with '&', with no
     * trailing '&' since the last pair is added outside the loop. For example {b=2, a="x y"} gives
     * "a=x+y&b=2". The map must be non-empty, or get(size - 1) throws.
     */
    private String buildSignContent(Map<String, String> aliKeyValueMap) {
        // 参数按键名排序
        List<String> keyList = new ArrayList<>(aliKeyValueMap.keySet());
        Collections.sort(keyList);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keyList.size() - 1; i++) {
            String key = keyList.get(i);
            sb.append(encodeParam(key, aliKeyValueMap.get(key), true)).append("&");
        }
        String tailKey = keyList.get(keyList.size() - 1);
        sb.append(encodeParam(tailKey, aliKeyValueMap.get(tailKey), true));
        return sb.toString();
    }

    /**
     * 拼接 key=value，按需对值做 URL 编码
     */
    private String encodeParam(String key, String val, boolean isEncode) {
        StringBuilder sb = new StringBuilder();
        sb.append(key).append("=");
        if (isEncode) {
            try {
                sb.append(URLEncoder.encode(val, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append(val);
            }
        } else {
            sb.append(val);
        }
        return sb.toString();
    }

    /**
     * Renders each entry as "key=>value" on its own line; a null bundle becomes "null".
     */
    private String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();

        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }

        return sb.toString();
    }

    /**
     * Drops the final character, then splits on '&', so "x=1&y=2Z" becomes ["x=1", "y=2"]. A null
     * or empty string throws.
     */
    private String[] splitResult(String result) {
        return result.substring(0, result.length() - 1).split("&");
    }

    /**
     * Posts the auth code to "Share/BindAlipay". As in the other methods, a missing sdkInfo or
     * loader returns without notifying.
     */
    private void bindAlipay2(Activity activity, String authCode) {
        if (sdkInfo == null) {
            Log.e(tag, " bindAlipay()>> QfqSdkInfo is null！！");
            return;
        }
        if (sdkInfo.getQfqNetworkLoader() == null) {
            Log.e(tag, " bindAlipay()>> QfqNetworkLoader is null！！");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", authCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sdkInfo.getQfqNetworkLoader().postQfqDataWithPath(this.getBaseUrl(), "Share/BindAlipay", jsonObject, new QfqNetworkLoader.QfqNetworkCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    if (jsonObject != null) {
                        // A response is acted on only while a callback is still stored. Status 0
                        // reports success; otherwise the message is the status number followed by
                        // the server's "msg".
                        if (callback != null) {
                            int status = jsonObject.optInt("status");
                            if (status == 0) {
                                notifyResult(true, "支付宝绑定成功");
                            } else {
                                notifyResult(false, status + "：" + jsonObject.optString("msg"));
                            }
                        }
                    } else {
                        onErrorResponse("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onErrorResponse(e.getMessage());
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                Log.e(tag, "bindAlipay 支付宝授权失败: " + msg);
                notifyResult(false, "绑定支付宝失败！");
            }
        });
    }

    /**
     * Chooses the debug or release host from sdkInfo and falls back to the release host when
     * sdkInfo is null. A non-null ServerUrls backend URL overrides both.
     */
    private String getBaseUrl() {
        String url = "https://api.example/";
        if (this.sdkInfo != null) {
            if (this.sdkInfo.isDebug()) {
                url = "http://test.api.example/";
            } else {
                url = "https://api.example/";
            }
        }
        // The app's one backend setting, when set, wins (as for every other base URL).
        if (app.usercoin.ServerUrls.getBackendUrl() != null) {
            url = app.usercoin.ServerUrls.getBackendUrl();
        }
        return url;
    }

    /**
     * Delivers the result once and then clears the callback, so any later success or error is
     * dropped until a start call stores a new one.
     */
    private void notifyResult(boolean success, String msg) {
        if (callback != null) {
            callback.onResult(success, msg);
            callback = null;
        }
    }

    /**
     * 生成请求流水号
     */
    private static String generateRequestId() {
        // A 10-digit MMddHHmmss stamp is followed by a random int, possibly negative, and cut to
        // 15 characters, which keeps the first five characters of the int. For example, 123456789
        // contributes "12345". Ints of fewer than five characters make substring throw.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        String requestId = dateFormat.format(new Date()) + new Random().nextInt();
        return requestId.substring(0, 15);
    }

}
