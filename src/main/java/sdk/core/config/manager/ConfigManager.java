package sdk.core.config.manager;

/**
 * Holds the SDK's switches that screens read at run time: whether the privacy agreement must be
 * ticked on money-out screens, and the Umeng push key (null when push is not set up).
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile Config config = new Config();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** Never null: a default config until {@link #setConfig} is called. */
    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config != null ? config : new Config();
    }

    public static class Config {
        private boolean privacyEnabled = true;
        private String umengKey;

        public boolean isPrivacyEnabled() {
            return privacyEnabled;
        }

        public Config setPrivacyEnabled(boolean privacyEnabled) {
            this.privacyEnabled = privacyEnabled;
            return this;
        }

        public String getUmengKey() {
            return umengKey;
        }

        public Config setUmengKey(String umengKey) {
            this.umengKey = umengKey;
            return this;
        }
    }
}
