package app.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import main.core.base.manager.SdkManager;
import app.util2.ToastHelper;

/**
 * Shares a picture to WeChat: share type 100 sends it to a friend, 200 to Moments. Without
 * WeChat (or without the app's WeChat app id) the share is refused with a toast.
 */
public final class ShareManager {
    public static final int SHARE_FRIEND = 100;
    public static final int SHARE_MOMENTS = 200;

    private static final ShareManager INSTANCE = new ShareManager();

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /** Sends the image; true when the request went to WeChat. */
    public boolean shareImage(Activity activity, Bitmap bitmap, int shareType) {
        if (activity == null || bitmap == null) {
            return false;
        }
        String appId = SdkManager.getInstance().getWeChatAppId(activity.getApplicationContext());
        IWXAPI api = WxApiHelper.getWxApi(activity.getApplicationContext(), appId);
        if (api == null) {
            ToastHelper.showToast("分享失败,没有微信");
            return false;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = shareType == SHARE_MOMENTS ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        boolean sent = api.sendReq(req);
        if (!sent) {
            ToastHelper.showToast("分享失败");
        }
        return sent;
    }
}
