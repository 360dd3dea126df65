/*
 * Runs on the UI thread and turns an SDK load error into a message for the adapter's notifyError.
 */
package ad.cache.trigger;

import com.bytedance.msdk.api.AdError;

public class SplashLoadFailTask implements Runnable {
    private final AdError error;
    private final SplashLoadCallback callback;

    public SplashLoadFailTask(SplashLoadCallback callback, AdError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // An error with code 5 and message "x" becomes "onSplashAdLoadFail,5,x".
        String errMsg = String.format("onSplashAdLoadFail,%d,%s", this.error.code, this.error.message);
        this.callback.adapter.notifyError(11100,errMsg, this.callback.listener);
    }
}
