package app.session;

/**
 * An account already known to the app (set with {@code SdkManager.setAccount}). After the SDK is
 * initialised it reports itself instead of a new login.
 */
public interface Tracker {

    void report();
}
