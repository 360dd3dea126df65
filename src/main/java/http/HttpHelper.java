package http;

import app.net.error.NetworkError;

/**
 * Callback types of the app's JSON requests: one for the parsed reply, one for a failure.
 */
public class HttpHelper {

    public interface ResponseCallback<T> {
        void onResponse(T response);
    }

    public interface ErrorCallback {
        void onError(NetworkError error);
    }
}
