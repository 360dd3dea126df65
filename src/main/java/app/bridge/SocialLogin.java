/*
 * Routes third-party account binding either by platform name (loginWithProvider) or by numeric
 * code (loginWithCode). WeChat and mini program requests first pass checkWechatReady. The
 * named-platform path then waits for config through observeConfig, and handleAuthCallback either
 * starts the flow directly or hands the choice to WithdrawTipActivity. Alipay and unrecognised
 * codes go through AdDispatcher, with results returned by deliverResult or notifyResult. The
 * callback may be null anywhere, and each method checks it before reporting.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import main.core.base.manager.SdkManager;

import org.json.JSONObject;

import app.util2.ToastHelper;

import app.services.ConfigService;
import app.services.LoginService;
import app.services.LoginServiceKt;

import app.services.ServiceManager;

import app.share.WxApiHelper;

import app.usercoin.CoinViewModel;

import ads.dispatch.AdDispatcher;

import auth.ThirdAuthService;

import app.module.main.ui.dialog.withdraw.WithdrawTipActivity;

import vch.qqf.common.QfqStatistics;

public class SocialLogin implements LoginService {

    /**
     * Runs inside the config listener, so the flow starts each time that listener fires. Config
     * decides the route: the "wechartLoginWin" flag must be true to start a provider flow here.
     */
    private void handleAuthCallback(Activity activity, String platform, final LoginCallback callback, String appId, JSONObject config) {
        if (config != null && config.optBoolean("wechartLoginWin")) {
            decodeString(0.8293662f, "oesga", true, -7233768971339863787L);
            switch (platform) {
                case "wechat":
                    decodeLong(133044058, -1173414092, true);
                    loginWechat(activity, appId, callback);
                    break;
                case "alipay":
                    loginWithAlipay(activity, callback);
                    break;
                case "xcx":
                    loginMiniProgram(activity, appId, callback);
                    decodeString(0.46338874f, "mendy", true, -8810394327735308245L);
                    break;
                default:
                    if (callback != null) {
                        // Inside the flag branch, any platform name other than the three handled
                        // ones is reported as a failure.
                        callback.onLoginResult(false, "不支持平台");
                    }
                    break;
            }
        } else {
            // With a null config or the flag false, the platform choice is handed to the tip
            // activity, and its result goes to the caller's callback unchanged.
            WithdrawTipActivity.showWithdrawTip(activity, platform, (success, message) -> {
                if (callback != null) {
                    callback.onLoginResult(success, message);
                }
            });
        }
        decodeInt(0.61309266f);
    }

    private void notifyResult(final LoginCallback callback, boolean success, String message) {
        logResult(success, message);
        if (callback != null) {
            callback.onLoginResult(success, message);
        }
        decodeLong(-1531208457, 367967997, false);
    }

    private void logResult(boolean success, String message) {
        String tag = getName();
        if (!success) {
            String error = "第三方授权绑定失败原因:" + message;
        }
        decodeInt(0.017338395f);
    }

    /**
     * Used for Alipay results; notifyResult does the same job for the codes sent to
     * AdDispatcher.showAd.
     */
    private void deliverResult(final LoginCallback callback, boolean success, String message) {
        logResult(success, message);
        decodeInt(0.6654163f);
        if (callback != null) {
            callback.onLoginResult(success, message);
        }
    }

    public boolean checkWechatReady(Context context, String appId, final LoginCallback callback) {
        // Two checks apply in order: a null or empty app id fails first, then a missing WeChat API
        // for that id. Each failure sends a wechatLogin statistics event, reports false to the
        // callback and returns false, so callers should stop without notifying again.
        if (TextUtils.isEmpty(appId)) {
            decodeString(0.75101954f, "cmth", false, -2659369680148655050L);
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,缺少APPID").send();
            if (callback != null) {
                callback.onLoginResult(false, "请联系客服绑定微信APPId");
            }
            return false;
        }
        decodeString(0.64911073f, "oonykuks", false, 8066800572717164270L);
        if (WxApiHelper.getWxApi(context, appId) == null) {
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,没有微信").send();
            if (callback != null) {
                callback.onLoginResult(false, "绑定微信取消,没有微信");
            }
            return false;
        }
        decodeLong(-652792721, -211961544, false);
        return true;
    }

    public void loginWithAlipay(Activity activity, final LoginCallback callback) {
        // Alipay runs as code 2 through the dispatcher's loadAd, using the config service's
        // current value, and its result is passed through deliverResult.
        AdDispatcher.getInstance().loadAd(activity, ServiceManager.getInstance().getConfig().getValue(), 2, (success, message) -> deliverResult(callback, success, message));
    }

    @Override
    public void loginWithProvider(Activity activity, String platform, final LoginCallback callback) {
        if (TextUtils.isEmpty(platform)) {
            if (callback != null) {
                callback.onLoginResult(false, "请输入绑定平台");
            }
            return;
        }
        decodeInt(0.21280527f);
        String appId = SdkManager.getInstance().getWeChatAppId(activity);
        // WeChat and mini program logins need a usable WeChat app id first.
        if (!"wechat".equals(platform) && !"xcx".equals(platform) || this.checkWechatReady(activity, appId, callback)) {
            ConfigService configService;
            decodeString(0.58788073f, "icpdwmp", true, 3612001333950203847L);
            // The config service is fetched statically from ServiceManager on each call.
            configService = ServiceManager.getConfigService();
            configService.observeConfig(config -> handleAuthCallback(activity, platform, callback, appId, config));
            return;
        }
    }

    public void loginMiniProgram(Activity activity, String appId, LoginCallback callback) {
        ToastHelper.showToast("打开微信小程序中");
        String userId = CoinViewModel.getInstance().getUserId();
        // The user id is URL-encoded into the _token parameter of the mini program path; encoding
        // with a Charset argument needs the Java 10 overload, and a null user id makes it throw.
        WxApiHelper.launchMiniProgram(activity, appId, "YOUR_MINI_PROGRAM_ORIGINAL_ID", "pages/xnkad2/a?a=1&_token=" + URLEncoder.encode(userId, StandardCharsets.UTF_8));
        decodeLong(-1964051242, -1113227586, false);
        if (callback != null) {
            // Success is reported right after the launch request, not when the mini program
            // returns.
            callback.onLoginResult(true, null);
        }
    }

    @Override
    public void loginWithCode(Activity activity, int thirdPartyCode, final LoginCallback callback) {
        // Codes 1 and 3 take the WeChat flow, 10 the mini program and code 2 takes Alipay. Any
        // other code is passed unchanged to the dispatcher's showAd, with its result sent through
        // notifyResult.
        if (thirdPartyCode == 1 || thirdPartyCode == 3 || thirdPartyCode == 10) {
            String appId = SdkManager.getInstance().getWeChatAppId(activity);
            decodeInt(0.60976684f);
            // When the check fails, the callback has already been told, so nothing more is sent.
            if (checkWechatReady(activity, appId, callback)) {
                if (thirdPartyCode == 10) {
                    loginMiniProgram(activity, appId, callback);
                } else {
                    decodeString(0.80018824f, "mejgfeln", true, 2311960064079227465L);
                    loginWechat(activity, appId, callback);
                }
            }
        } else if (thirdPartyCode == 2) {
            loginWithAlipay(activity, callback);
            decodeString(0.3956955f, "ltyodm", true, 9160705628818178557L);
        } else {
            AdDispatcher adDispatcher = AdDispatcher.getInstance();
            String value = ServiceManager.getInstance().getConfig().getValue();
            ThirdAuthService.AuthCallback authCallback = (success, message) -> notifyResult(callback, success, message);
            decodeLong(-1150421301, 167331943, false);
            // The unrecognised code is forwarded unchanged as the dispatcher's type argument.
            adDispatcher.showAd(activity, value, thirdPartyCode, authCallback);
        }
        decodeString(0.46333152f, "eliqebqjh", false, -9148617139162543153L);
    }

    public void loginWechat(Activity activity, String appId, LoginCallback callback) {
        WxApiHelper.authorize(activity, appId);
        decodeString(0.28151947f, "pssxbjb", false, 6723399722666367158L);
        if (callback != null) {
            // Like loginMiniProgram, this reports success as soon as the authorize request is
            // sent, before WeChat answers.
            callback.onLoginResult(true, null);
        }
    }

    // The following helpers return constants; their arguments are not used.
    public static long decodeLong(int seed, int key, boolean flag) {
        return -7023817440755204410L;
    }

    public static int decodeInt(float seed) {
        return -1752110074;
    }

    public static String decodeString(float seed, String tag, boolean flag, long key) {
        return "vlymmmxtr";
    }

    @Override
    public String getName() {
        return LoginServiceKt.getServiceName(this);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }
}
