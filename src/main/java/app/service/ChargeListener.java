package app.service;

import android.app.Activity;

import app.manager.WebViewCallbacks;
import app.reward.sdk.model.UserSession;

/**
 * The app-update and recharge-welcome service (implemented by app.charge.ChargeHelper, reached
 * through launch.AdLauncher).
 */
public interface ChargeListener {

    /**
     * Checks the server for a newer app; userClick=true tells the user when there is none.
     */
    void checkAppUpdate(Activity context, boolean userClick);

    /**
     * Takes the coin balance from a reply's ext.
     */
    void updateCoinBalance(UserSession user);

    /**
     * Registers the charge-result listener for a page url; an empty url unregisters it.
     */
    void applyChargeResult(WebViewCallbacks.ChargeInfo chargeInfo, String url);

    /**
     * Recharge welcome flow: charge/home, then charge/welcome and its popup.
     */
    void requestChargeHome(Activity activity, String url);
}
