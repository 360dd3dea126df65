package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.ads.AdSdkManager;

/**
 * Start of the ad framework for an app key; tells the caller the load state
 * (1 = ready, 0 = not ready) on the main thread.
 */
public final class AdConfigManager {

    public interface LoadStateListener {
        void onLoadState(int loadState);
    }

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The factory that builds one ad per request (reward, full-screen, interstitial) for the JS
     * bridge.
     */
    public static AdFactory getFactory() {
        return AdFactory.getInstance();
    }

    public void init(Context context, String appKey, LoadStateListener listener) {
        AdSdkManager manager = AdSdkManager.getInstance();
        if (!manager.isInitialized().get() && context != null) {
            AdManager.getInstance().initWithConfig(null);
        }
        if (!TextUtils.isEmpty(appKey)) {
            manager.setAppKey(appKey);
        }
        int state = manager.isInitialized().get() ? 1 : 0;
        if (listener != null) {
            mainHandler.post(() -> listener.onLoadState(state));
        }
    }
}
