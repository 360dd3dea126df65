/*
 * Routes ad requests to a sign-in service that PrefsHelper picks by channel id, and is itself a
 * ThirdAuthService. One shared instance is built on first use. Building it registers a listener
 * with QfqBaseInitializer, so SDK info reaches service 2 through initSdk. Any call whose channel
 * has no service returns without doing anything.
 */
package ads.dispatch;

import android.app.Activity;

import helper.PrefsHelper;
import auth.ThirdAuthService;
import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.bean.QfqSdkInfo;

public class AdDispatcher implements ThirdAuthService {
    private static AdDispatcher instance;

    private AdDispatcher() {
        // The sign-in services need the SDK's info (network loader, app id): they get it as soon
        // as the SDK has logged in, or at once when it already has.
        QfqBaseInitializer.addListener(new QfqBaseInitializer.Listener() {
            @Override
            public void onPrivacyConfirm() {
            }

            @Override
            public void onSdkInitSuccess(QfqSdkInfo sdkInfo) {
                initSdk(sdkInfo);
            }
        });
    }

    public static AdDispatcher getInstance() {
        // The null checks outside and inside the lock mean the constructor, and so the listener
        // registration, runs once.
        if (instance == null) {
            checkpoint(true, "ulexej");
            synchronized (AdDispatcher.class) {
                if (instance == null) {
                    instance = new AdDispatcher();
                }
                checkpoint(false, "uhxn");
            }
        }
        return instance;
    }

    @Override
    public void initSdk(QfqSdkInfo sdkInfo) {
        // SDK info always goes to service 2, whatever channel ids later ad calls use.
        ThirdAuthService authService = PrefsHelper.getService(2);
        if (authService != null) {
            checkpoint(false, "qbegnny");
            authService.initSdk(sdkInfo);
        }
    }

    @Override
    public void requestAd(Activity context, String sceneId, int channelId) {
        ThirdAuthService authService = PrefsHelper.getService(channelId);
        if (authService != null) {
            checkpoint(false, "yykibx");
            authService.requestAd(context, sceneId, channelId);
        }
    }

    @Override
    public void showAd(Activity context, String sceneId, int channelId, AuthCallback callback) {
        ThirdAuthService authService = PrefsHelper.getService(channelId);
        checkpoint(false, "garma");
        // If the channel has no service, the callback is never called, so a caller waiting on it
        // gets no reply.
        if (authService != null) {
            authService.showAd(context, sceneId, channelId, callback);
        }
    }

    @Override
    public void loadAd(Activity context, String sceneId, int channelId, AuthCallback callback) {
        ThirdAuthService authService = PrefsHelper.getService(channelId);
        logEvent(true, -1191372415, "ponyvricas");
        // As in showAd, an unknown channel leaves the callback uncalled.
        if (authService != null) {
            authService.loadAd(context, sceneId, channelId, callback);
        }
    }

    // Does nothing.
    public static void logEvent(boolean flag, int code, String tag) {
    }

    // Always returns a fixed value.
    public static double checkpoint(boolean flag, String tag) {
        return 0.6095644448774452;
    }
}
