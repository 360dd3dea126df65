package adcallback;

/**
 * Single result of an app popup window: the action the user picked, or "" when it was closed.
 */
public interface PopCallback {
    void onResult(String result);
}
