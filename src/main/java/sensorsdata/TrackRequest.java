package sensorsdata;

import org.json.JSONObject;

/**
 * One telemetry upload: method (0 GET, 1 POST), URL, the (already signed and encrypted) body, and
 * where the parsed JSON reply or the error goes.
 */
public class TrackRequest {
    public static final int GET = 0;
    public static final int POST = 1;

    /** Receives the reply's JSON. */
    public interface Listener {
        void onResponse(JSONObject response);
    }

    /** Receives the failure. */
    public interface ErrorListener {
        void onErrorResponse(Exception error);
    }

    private final int method;
    private final String url;
    private final String body;
    private final Listener listener;
    private final ErrorListener errorListener;

    public TrackRequest(int method, String url, String body, Listener listener, ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }

    public void deliverResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    public void deliverError(Exception error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
