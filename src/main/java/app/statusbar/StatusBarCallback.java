package app.statusbar;

/**
 * Receives the status bar and safe-area info after a window's status bar has been set up.
 */
public interface StatusBarCallback {
    void onInfo(StatusBarInfo info);
}
