/*
 * Contract for the login module: a login either by numeric code or by provider name, with the
 * outcome reported through LoginCallback as a success flag and a result string.
 */
package app.services;

import android.app.Activity;

public interface LoginService extends ModuleService {
    String ALIPAY = "alipay";
    String WECHAT = "wechat";
    String XCX = "xcx";

    @Override
    String getName();

    void loginWithCode(Activity activity, int i, LoginCallback callback);

    void loginWithProvider(Activity activity, String provider, LoginCallback callback);

    /**
     * Forwards to loginWithCode with type unchanged; loginWithProvider is never reached from here.
     */
    default void login(Activity activity, int type, LoginCallback callback) {
        loginWithCode(activity, type, callback);
    }

    public interface LoginCallback {
        void onLoginResult(boolean isOk, String result);
    }
}
