package app.net;

import app.net.error.NetworkError;

/**
 * Callback types of the app's HTTP client (app.api.ApiClient): one for a parsed reply, one for a
 * failure. Both are called on the main thread.
 */
public class HttpHelper {

    public interface ResponseCallback<T> {
        void onResponse(T result);
    }

    public interface ErrorCallback {
        void onError(NetworkError error);
    }
}
