package config;

/**
 * What crash reports carry about this install: the channel, whether keep-alive (pull live) is on
 * and whether user actions may be recorded.
 */
public class Settings {
    private final String channel;
    private final boolean pullLiveEnabled;
    private final boolean userActionEnabled;

    public Settings(String channel, boolean pullLiveEnabled, boolean userActionEnabled) {
        this.channel = channel;
        this.pullLiveEnabled = pullLiveEnabled;
        this.userActionEnabled = userActionEnabled;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isPullLiveEnabled() {
        return pullLiveEnabled;
    }

    public boolean isUserActionEnabled() {
        return userActionEnabled;
    }

    /** Keep-alive is off. */
    public boolean isBlocked() {
        return !pullLiveEnabled;
    }

    /** User actions are recorded. */
    public boolean isActive() {
        return userActionEnabled;
    }
}
