package app.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util2.ToastHelper;

/**
 * WeChat entry points: getWxApi gives the API only when an app id is given and WeChat is installed
 * (null otherwise, which callers treat as "没有微信"); authorize and launchMiniProgram send their
 * request through it, and are refused without WeChat.
 */
public final class WxApiHelper {
    private WxApiHelper() {
    }

    public static IWXAPI getWxApi(Context context, String appId) {
        if (context == null || appId == null || appId.isEmpty()) {
            return null;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        return api != null && api.isWXAppInstalled() ? api : null;
    }

    /** Starts WeChat sign-in (the result comes back to the WeChat entry activity). */
    public static boolean authorize(Context context, String appId) {
        IWXAPI api = getWxApi(context, appId);
        if (api == null) {
            ToastHelper.showToast("登陆取消,没有微信");
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = appId;
        return api.sendReq(req);
    }

    public static boolean launchMiniProgram(Context context, String appId, String originId, String path) {
        IWXAPI api = getWxApi(context, appId);
        if (api == null) {
            ToastHelper.showToast("打开小程序失败,没有微信");
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return api.sendReq(req);
    }
}
