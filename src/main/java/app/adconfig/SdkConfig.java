package app.adconfig;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Parameters of the SDK core, built once per {@code SdkManager.initSdk}.
 */
public final class SdkConfig {

    private final String token;
    private final String userName;
    private final String channel;
    private final String version;
    private final String packageName;
    private final String region;
    private final boolean loggedIn;
    private final boolean verified;
    private final Set<String> whitelist;

    private SdkConfig(Builder b) {
        token = b.token;
        userName = b.userName;
        channel = b.channel;
        version = b.version;
        packageName = b.packageName;
        region = b.region;
        loggedIn = b.loggedIn;
        verified = b.verified;
        whitelist = b.whitelist == null ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new HashSet<>(b.whitelist));
    }

    /** App id (meta-data QFQ_APP_ID). */
    public String getToken() {
        return token;
    }

    /** App name. */
    public String getUserName() {
        return userName;
    }

    public String getChannel() {
        return channel;
    }

    /** SDK version. */
    public String getVersion() {
        return version;
    }

    public String getPackageName() {
        return packageName;
    }

    /** App signature MD5 (meta-data QFQ_APP_MD5). */
    public String getRegion() {
        return region;
    }

    /** Debug / test environment. */
    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isVerified() {
        return verified;
    }

    public Set<String> getWhitelist() {
        return whitelist;
    }

    public static final class Builder {
        private String token;
        private String userName;
        private String channel;
        private String version;
        private String packageName;
        private String region;
        private boolean loggedIn;
        private boolean verified;
        private Set<String> whitelist;

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder region(String region) {
            this.region = region;
            return this;
        }

        public Builder loggedIn(boolean loggedIn) {
            this.loggedIn = loggedIn;
            return this;
        }

        public Builder verified(boolean verified) {
            this.verified = verified;
            return this;
        }

        public Builder whitelist(Set<String> whitelist) {
            this.whitelist = whitelist;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
