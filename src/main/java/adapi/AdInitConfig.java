package adapi;

/**
 * Start-up settings of the ad SDK: the app version reported with every event and the environment
 * switches (test server, test environment, debug logging, lenient SSL) that pick hosts and
 * behaviour. AdSdkManager keeps the instance it was started with as {@code appInfo}.
 */
public class AdInitConfig {

    private String version;
    private String versionName;
    private boolean testMode;
    private boolean testEnvironment;
    private boolean debug;
    private boolean allowSsl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public boolean isTestEnvironment() {
        return testEnvironment;
    }

    public void setTestEnvironment(boolean testEnvironment) {
        this.testEnvironment = testEnvironment;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isAllowSsl() {
        return allowSsl;
    }

    public void setAllowSsl(boolean allowSsl) {
        this.allowSsl = allowSsl;
    }
}
