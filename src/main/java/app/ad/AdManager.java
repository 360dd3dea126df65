package app.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import app.adrequest.AdRequest;
import app.splash.SplashAdListener;
import app.splash.SplashAdView;

/**
 * Loads and shows splash ads through their holders. loadAd sets the holder up with the listener and
 * the container; with autoShow it starts at once, otherwise showAd starts it later. A positive
 * timeout (ms) ends a load that has not reported ready by then with onADError.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Holders set up but not yet started, by slot id. */
    private final Map<String, SplashAdView> pending = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(SplashAdView holder, AdRequest request, final SplashAdListener listener, ViewGroup parent, int timeout, boolean autoShow) {
        if (holder == null || parent == null) {
            if (listener != null) {
                listener.onADError(new IllegalArgumentException("no holder or container"));
            }
            return;
        }
        final boolean[] ready = {false};
        SplashAdListener guarded = listener == null ? null : new ReadyTracker(listener, ready);
        holder.setup(guarded, parent);
        if (timeout > 0 && listener != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!ready[0]) {
                        ready[0] = true;
                        listener.onADError(new java.util.concurrent.TimeoutException("splash load timed out"));
                    }
                }
            }, timeout);
        }
        if (autoShow) {
            holder.startLoad();
        } else if (request != null) {
            pending.put(request.getSlotId(), holder);
        }
    }

    /** Starts the holder's load and show after delaySeconds (0 = now). */
    public void showAd(final SplashAdView holder, int delaySeconds, String slotId) {
        pending.remove(slotId);
        if (holder == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.startLoad();
            }
        }, Math.max(0, delaySeconds) * 1000L);
    }

    /** Passes every callback on; marks the load answered once ready or failed (a late ready after a timeout is dropped). */
    private static final class ReadyTracker implements SplashAdListener {
        private final SplashAdListener target;
        private final boolean[] ready;
        private boolean readyReported;

        ReadyTracker(SplashAdListener target, boolean[] ready) {
            this.target = target;
            this.ready = ready;
        }

        @Override
        public void onADReady() {
            if (!ready[0]) {
                ready[0] = true;
                readyReported = true;
                target.onADReady();
            }
        }

        @Override
        public void onADPresent() {
            target.onADPresent();
        }

        @Override
        public void onADClicked() {
            target.onADClicked();
        }

        @Override
        public void onADExposure() {
            target.onADExposure();
        }

        @Override
        public void onADCountdown(int millisUntilFinished) {
            target.onADCountdown(millisUntilFinished);
        }

        @Override
        public void onADClosed(com.valdanor.amiibo.CloseType closeType) {
            target.onADClosed(closeType);
        }

        @Override
        public void onADError(Exception adError) {
            if (!ready[0]) {
                ready[0] = true;
                target.onADError(adError);
            } else if (readyReported) {
                target.onADError(adError);
            }
        }

        @Override
        public void onADDismissed() {
            target.onADDismissed();
        }

        @Override
        public void onADSkipped() {
            target.onADSkipped();
        }
    }
}
