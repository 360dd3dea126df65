package app.callback;

import model.AdInfo;

/**
 * What the "DRQFQ" page bridge (app.web.JsBridge) asks of the page's host: the page takes over or
 * gives back the back key, closes the page, runs script, binds WeChat, places an ad, and hears
 * how a video ad ended.
 */
public interface ShareCallback {

    /** An action of the page started (e.g. the speed-up red packet was opened). */
    void onStart();

    /** The page takes over the back key: back presses go to the page's onBack(). */
    void onJsBack();

    /** The page gives the back key back and leaves. */
    void onExitJsBack();

    /** The page asks to be closed. */
    void onDismiss();

    /** Script to run in the page ("javascript:..."). */
    void onEvaluateJs(String js);

    /** The page asks to bind WeChat; the result goes to the named script function. */
    void onRequestBind(String callbackName);

    /** The page places (or, when disabled, removes) a banner or feed ad. */
    void onShowAd(AdInfo adInfo);

    /** A video ad the page asked for has ended: its id and whether it earned the reward. */
    void onComplete(String gameId, boolean isSuccess);
}
