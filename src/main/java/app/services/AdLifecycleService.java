package app.services;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import admodel.AdManager;
import admodel.ObserverHub;
import user.UserInfoParams;

/**
 * Holds the current AdManager state. observeAd pairs its Observer with a LifecycleOwner, and
 * setCurrentAd replaces the state.
 */
public interface AdLifecycleService extends ModuleService {
    void bindLifecycle(LifecycleOwner lifecycleOwner);

    int getAdCount();

    ObserverHub getAdDisplay();

    AdManager getCurrentAd();

    double getAdRevenue();

    @Override
    String getName();

    boolean isAdLoaded();

    boolean isAdShowing();

    void observeAd(LifecycleOwner lifecycleOwner, Observer<? super AdManager> observer);

    void reportEvent(String str, String str2, String str3);

    void setCurrentAd(AdManager adState);

    /** The session refreshed (a response's ext): its coins, cash and token become the wallet state. */
    default void updateUserInfo(UserInfoParams params) {
        if (params == null) {
            return;
        }
        AdManager state = new AdManager();
        state.count = params.coin;
        state.revenue = params.cash;
        state.adKey = params.token;
        setCurrentAd(state);
    }

    // Names the callers use: the wallet's coins and their value in yuan.
    default void report(String eventName, String userToken, String eventParams) {
        reportEvent(eventName, userToken, eventParams);
    }

    default int getCoinCount() {
        return getAdCount();
    }

    default int getExchangeCoins() {
        return getAdCount();
    }

    default int getCoins() {
        return getAdCount();
    }

    default double getCoinValue() {
        return getAdRevenue();
    }

    default double getExchangeYuan() {
        return getAdRevenue();
    }

    /** The wallet as text, e.g. "3000金币≈0.30元". */
    default String getStatus() {
        return String.format(java.util.Locale.CHINA, "%d金币≈%.2f元", getAdCount(), getAdRevenue());
    }
}
