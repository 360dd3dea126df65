package auth;

import android.app.Activity;

import vch.qqf.common.bean.QfqSdkInfo;

/**
 * A third-party sign-in channel (channel 2 is Alipay, ads.dispatch.AlipayAuthManager).
 * ads.dispatch.AdDispatcher forwards each call to the service registered for the channel.
 */
public interface ThirdAuthService {

    /** Hands over the SDK info (app id, network loader) the service talks to the server with. */
    void initSdk(QfqSdkInfo sdkInfo);

    /** Prepares the channel for the given app id (sceneId) without signing in. */
    void requestAd(Activity context, String sceneId, int channelId);

    /** Sign-in whose request content is signed by the server. */
    void showAd(Activity context, String sceneId, int channelId, AuthCallback callback);

    /** Sign-in through the channel's open authorisation. */
    void loadAd(Activity context, String sceneId, int channelId, AuthCallback callback);

    /** One result per sign-in: success and a message to show. */
    interface AuthCallback {
        void onResult(boolean success, String message);
    }
}
