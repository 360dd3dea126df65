/*
 * Bundles an ad request, its listener and a new SplashAdView, and passes them to the AdManager
 * singleton. loadAd sends them with the parent view and the timeout; showAd sends the holder with
 * a delay and the request's slot id. Both calls use the same holder instance.
 */
package app.splash;

import android.view.ViewGroup;

import app.ad.AdManager;

import app.adrequest.AdRequest;

public class SplashAdLoader {
    private final SplashAdListener listener;
    private final AdRequest request;
    private final int timeout;

    private final SplashAdView holder;

    public SplashAdLoader(AdRequest request, SplashAdListener listener,int timeout) {
        this.request = request;
        this.listener = listener;
        this.timeout=timeout;
        holder = new SplashAdView();
    }

    public SplashAdLoader(AdRequest request, SplashAdListener listener) {
        this.request = request;
        this.listener = listener;
        holder = new SplashAdView();
        // The two-argument constructor passes a timeout of 0 to loadAd.
        timeout = 0;
    }


    public void showAd(int delaySeconds) {
        AdManager.getInstance().showAd(holder, delaySeconds, request.getSlotId());
    }

    public void loadAd(ViewGroup parent) {
        AdManager.getInstance().loadAd(holder,request, listener, parent, timeout, true);
    }
}
