package js;

/**
 * Hands a message from a page script (for example the name of a JavaScript callback) to the
 * page's host.
 */
public interface JsCallback {
    void onResult(String params);
}
