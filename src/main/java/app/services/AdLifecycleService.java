package app.services;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import adstate.AdState;
import adstate.ObserverHub;

/**
 * Holds the current AdState. observeAd pairs an AdState Observer with a LifecycleOwner, and
 * setCurrentAd replaces the state.
 */
public interface AdLifecycleService extends ModuleService {
    void bindLifecycle(LifecycleOwner lifecycleOwner);

    int getAdCount();

    ObserverHub getAdDisplay();

    AdState getCurrentAd();

    double getAdRevenue();

    @Override
    String getName();

    boolean isAdLoaded();

    boolean isAdShowing();

    void observeAd(LifecycleOwner lifecycleOwner, Observer<? super AdState> observer);

    void reportEvent(String str, String str2, String str3);

    void setCurrentAd(AdState adState);
}
