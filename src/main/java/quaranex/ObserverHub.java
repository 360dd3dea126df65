package quaranex;

/**
 * Result of one game-host request made through {@link QuaraNexApi}: QuaraNexApi calls
 * {@link #onSuccess} with the parsed model or {@link #onFailure} with the server's message.
 * Callers override the success and failure hooks under the names they use; each alias hands on to
 * the next, so whichever one a caller overrides is reached.
 */
public abstract class ObserverHub<T> {

    public void onSuccess(T data) {
        onResponse(data);
    }

    public void onResponse(T data) {
    }

    public void onFailure(String message) {
        onError(message);
    }

    public void onError(String message) {
        onFail(message);
    }

    public void onFail(String message) {
    }
}
