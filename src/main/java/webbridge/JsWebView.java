package webbridge;

/**
 * A WebView that pages and JS bridges drive: load a page now or on the next frame, and run
 * "javascript:" snippets. Implemented by ads.popup.CustomWebView and ads.popup.AdWebView; the two
 * primitives are android.webkit.WebView's own {@code loadUrl(String)} and {@code post(Runnable)},
 * so the other names only need overriding where a view wants to add to them.
 */
public interface JsWebView {

    void loadUrl(String url);

    boolean post(Runnable action);

    default void loadPage(String url) {
        loadUrl(url);
    }

    default void openUrl(String url) {
        loadPage(url);
    }

    default void loadUrlLater(final String url) {
        post(() -> loadUrl(url));
    }

    default void postLoadUrl(String url) {
        loadUrlLater(url);
    }

    /** Runs a "javascript:…" snippet in the page. */
    default void evaluate(String script) {
        loadUrl(script);
    }

    default void evaluateScript(String script) {
        evaluate(script);
    }
}
