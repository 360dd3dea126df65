package app.adconfig;

import ad.config.model.UserInfo;

/**
 * Services the SDK core offers to the app: user login and the WeChat mini-program launcher.
 */
public interface WebViewCallbacks {

    /**
     * Opens a WeChat mini program: original id and page path.
     */
    interface MiniProgramHandler {
        void launch(String originId, String path);
    }

    interface LoginCallback {
        /**
         * @param userInfo    the user
         * @param userInfoStr the server's whole reply (envelope with model and ext) as JSON text
         */
        void onLoginSuccess(UserInfo userInfo, String userInfoStr);

        void onLoginFailed(String errorMsg);
    }

    /** Hears the end of the sign-in: the user and the ad token, or why it failed. */
    interface Listener {
        void onResult(UserInfo userInfo, String adToken);

        void onFailure(String msg);
    }

    void setMiniProgramHandler(MiniProgramHandler handler);
}
