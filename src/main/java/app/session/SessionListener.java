/*
 * Callback contract reporting a string result and connection-state changes.
 */
package app.session;

public interface SessionListener {

    void onResult(String result);

    void onStateChanged(boolean isConnected);
}
