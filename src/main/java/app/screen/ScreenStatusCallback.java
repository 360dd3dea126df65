package app.screen;

/**
 * Told whether the app runs in a small (split or floating) screen; false means the window is
 * made secure.
 */
public interface ScreenStatusCallback {
    void notifyState(boolean inSmallScreen);
}
