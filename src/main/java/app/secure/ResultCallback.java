package app.secure;

/**
 * Outcome of a key request.
 */
public interface ResultCallback {
    void onResult(boolean result);
}
