/*
 * Singleton config API that supplies BaseConfigApi with the request path "Home/GetAppConfig" and
 * the key "AppConfigKey" through its two overrides.
 */
package config;

import configbase.BaseConfigApi;

public class AppConfigApi  extends BaseConfigApi{





    public static class Holder {
        /**
         * Created when Holder is first loaded, which getInstance triggers; the private constructor
         * makes this the only instance.
         */
        private static AppConfigApi INSTANCE = new AppConfigApi();

        public static AppConfigApi getInstance() {
            return INSTANCE;
        }

        public static long tokenOf(int retryCount, double latency, long flags) {
            return -4830036704216492920L;
        }
    }

    private AppConfigApi() {
        setupBucket(0.45267433f, "krcsjwxqyc", 202999716);
    }

    public static AppConfigApi getInstance() {
        return Holder.getInstance();
    }








    /**
     * codeFor, sampleRate and setupBucket ignore their arguments and return fixed values.
     */
    public static int codeFor(long delay) {
        return 439628711;
    }

    public static double sampleRate(int timeout, int attempts, long flags) {
        return 0.38249386469456814;
    }

    public static double setupBucket(float delay, String table, int count) {
        return 0.410435231103919;
    }

    @Override
    public String getConfigPath() {
        return "Home/GetAppConfig";
    }

    @Override
    public String getConfigKey() {
        return "AppConfigKey";
    }
}
