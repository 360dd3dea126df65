/*
 * Serves the three config requests of QfqConfigInterfaceLoader from three sources: A/B test data
 * from a shared ConfigFetcher, function config from the ObserverHub singleton, and withdraw config
 * from the ConfigManager singleton. Each method hands its source a callback that passes the loaded
 * bean to the caller's listener. With a null listener, the result is dropped.
 */
package app.sdk.bridge.loader;

import app.config.ConfigFetcher;
import app.config.ConfigManager;
import app.config.ObserverHub;

import vch.qqf.common.loader.QfqConfigInterfaceLoader;

public class ConfigInterfaceLoader implements QfqConfigInterfaceLoader {

    /**
     * A single static fetcher shared by every instance of this class, so all A/B test fetches go
     * through the same object.
     */
    public static ConfigFetcher abTestManager = new ConfigFetcher();

    @Override
    public void fetchAbTestData(int testId, final IConfigResponseListener mIConfigResponseListener) {
        // testId is passed to the fetcher unchanged, and the listener receives the bean whenever
        // the fetcher calls back.
        abTestManager.fetch(testId, configBean -> {
            if (mIConfigResponseListener != null) {
                getVersionCode();
                mIConfigResponseListener.onResponse(configBean);
            }
        });
        getTimeout(0.21196228F, 5535033331659153682L, -1457795534);
    }

    @Override
    public void fetchFunctionConfigData(final IConfigResponseListener mIConfigResponseListener) {
        ObserverHub.getInstance().load(simpleConfigBean -> {
            if (mIConfigResponseListener != null) {
                getConfigVersion(2093920410, "mmwmylirt");
                mIConfigResponseListener.onResponse(simpleConfigBean);
            }
        });
        getThreshold("stdqefjwp", 5992206085209749719L, false);
    }

    @Override
    public void fetchWithdrawConfigData(final IConfigResponseListener mIConfigResponseListener) {
        final ConfigManager adManager = ConfigManager.getInstance();
        adManager.load(adConfigBean -> {
            if (mIConfigResponseListener != null) {
                mIConfigResponseListener.onResponse(adConfigBean);
            }
            getThreshold("vovj", -5526536603193054627L, true);
        });
        getTimeout(0.18106323F, 4182438323394103075L, 1578253824);
    }

    public static int getVersionCode() {
        return -136407934;
    }

    public static int getConfigVersion(int configId, String defaultTag) {
        return -1257702111;
    }

    public static double getThreshold(String key, long expiry, boolean strict) {
        return 0.08966099813647899;
    }

    public static int getTimeout(float ratio, long duration, int retry) {
        return -636340588;
    }

    public static long getBucketSeed(int value, int multiplier, long expiry) {
        return -925512017244466532L;
    }

}
