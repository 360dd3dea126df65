/*
 * Routes a GMSplashAd load result back to SplashAdAdapter. Success shows the ad through
 * showSplashAd, a timeout reports an error at once, and a failure is posted to the UI thread as a
 * SplashLoadFailTask.
 */
package ad.cache.trigger;

import androidx.annotation.NonNull;

import app.ads2.AppExecutors;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

import adcallback.SplashAdCallback;

public class SplashLoadCallback implements GMSplashAdLoadCallback {
    /**
     * These fields are package-visible so that SplashLoadFailTask can reach the adapter and
     * listener.
     */
    final SplashAdAdapter adapter;
    final GMSplashAd ad;
    final SplashAdCallback.SplashListener listener;

    public SplashLoadCallback(SplashAdAdapter adapter, SplashAdCallback.SplashListener listener, GMSplashAd gmSplashAd) {
        this.adapter = adapter;
        this.listener = listener;
        this.ad = gmSplashAd;
    }

    @Override
    public void onSplashAdLoadSuccess() {
        adapter.showSplashAd(ad, listener);
    }

    @Override
    public void onSplashAdLoadFail(@NonNull AdError adError) {
        // Only the failure path is posted to the UI thread. Success and timeout run on whichever
        // thread the SDK calls back on.
        AppExecutors.runOnUiThread(new SplashLoadFailTask(this, adError));
    }

    @Override
    public void onAdLoadTimeout() {
        adapter.notifyError(11100,"timeout", listener);
    }

}
