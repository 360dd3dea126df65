package app.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads2.RequestSigner;
import app.net.HttpHelper;
import app.net.error.NetworkError;
import app.telemetry.payload.BaseReport;
import app.telemetry.payload.SensorEventReport;
import app.usercoin.ServerUrls;

/**
 * The app's JSON client for its own server. A path is resolved against {@code domain}, or against
 * {@link ServerUrls#getBaseUrl()} when domain is null or empty. POST bodies are the caller's
 * parameters signed by {@link RequestSigner#buildSignedParams}; GET sends the same signed fields
 * as query parameters. The reply's JSON envelope is handed over as is (the callers read
 * status/msg/model/ext); an HTTP error, an unreadable body or an I/O failure goes to the error
 * callback as a {@link NetworkError}. Callbacks run on the main thread; either may be null.
 */
public class ApiClient {

    private static final int TIMEOUT_MS = 15000;

    private static volatile ApiClient instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public void post(String domain, String path, JSONObject params,
                     HttpHelper.ResponseCallback<JSONObject> callback, HttpHelper.ErrorCallback errorCallback) {
        execute("POST", resolve(domain, path), params, callback, errorCallback);
    }

    public void get(String domain, String path, JSONObject params,
                    HttpHelper.ResponseCallback<JSONObject> callback, HttpHelper.ErrorCallback errorCallback) {
        execute("GET", resolve(domain, path), params, callback, errorCallback);
    }

    /** Fetches data with a POST of the signed parameters; same envelope as {@link #post}. */
    public void requestData(String domain, String path, JSONObject params,
                            HttpHelper.ResponseCallback<JSONObject> callback, HttpHelper.ErrorCallback errorCallback) {
        execute("POST", resolve(domain, path), params, callback, errorCallback);
    }

    /**
     * Sends a numbered status request ({@code {"code": code}}) to "v1/requestcode" on the base URL;
     * callers only look at whether it succeeded.
     */
    public void requestByCode(int code, HttpHelper.ResponseCallback<JSONObject> callback,
                              HttpHelper.ErrorCallback errorCallback) {
        JSONObject params = new JSONObject();
        try {
            params.put("code", code);
        } catch (Exception ignored) {
        }
        execute("POST", resolve(null, "v1/requestcode"), params, callback, errorCallback);
    }

    /** Uploads a telemetry payload: sensor events to "SensorsData/Track", other reports to "SensorsData/Report". */
    public void send(BaseReport report, HttpHelper.ResponseCallback<JSONObject> callback,
                     HttpHelper.ErrorCallback errorCallback) {
        if (report == null) {
            return;
        }
        String path = report instanceof SensorEventReport ? "SensorsData/Track" : "SensorsData/Report";
        execute("POST", resolve(null, path), report.toJsonObj(), callback, errorCallback);
    }

    /** Uploads a named log record to "SensorsData/Report" as {@code {event, data}}. */
    public void send(String event, JSONObject data, HttpHelper.ResponseCallback<JSONObject> callback,
                     HttpHelper.ErrorCallback errorCallback) {
        JSONObject params = new JSONObject();
        try {
            params.put("event", event);
            params.put("data", data == null ? new JSONObject() : data);
        } catch (Exception ignored) {
        }
        execute("POST", resolve(null, "SensorsData/Report"), params, callback, errorCallback);
    }

    private static String resolve(String domain, String path) {
        String base = (domain == null || domain.length() == 0) ? ServerUrls.getBaseUrl() : domain;
        if (path == null || path.length() == 0) {
            return base;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    /**
     * Sends a POST and waits for the reply, for callers that need the answer before they go on.
     * Off the main thread it runs in the caller's thread; on the main thread it runs on the
     * client's pool and waits at most the request timeout. Returns the reply's envelope.
     */
    public JSONObject postBlocking(String domain, String path, JSONObject params) throws NetworkError {
        final String url = resolve(domain, path);
        final JSONObject body = params == null ? new JSONObject() : params;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                return call("POST", url, body);
            } catch (NetworkError e) {
                throw e;
            } catch (Exception e) {
                throw new NetworkError(e.getMessage() == null ? e.toString() : e.getMessage(), e);
            }
        }
        java.util.concurrent.Future<JSONObject> future = executor.submit(new java.util.concurrent.Callable<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                return ApiClient.this.call("POST", url, body);
            }
        });
        try {
            return future.get(TIMEOUT_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof NetworkError) {
                throw (NetworkError) cause;
            }
            throw new NetworkError(String.valueOf(cause), cause);
        } catch (Exception e) {
            future.cancel(true);
            throw new NetworkError(e.getMessage() == null ? e.toString() : e.getMessage(), e);
        }
    }

    private void execute(final String method, final String url, final JSONObject params,
                         final HttpHelper.ResponseCallback<JSONObject> callback,
                         final HttpHelper.ErrorCallback errorCallback) {
        final JSONObject body = params == null ? new JSONObject() : params;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject result = call(method, url, body);
                    deliver(callback, result);
                } catch (NetworkError e) {
                    fail(errorCallback, e);
                } catch (Exception e) {
                    fail(errorCallback, new NetworkError(e.getMessage() == null ? e.toString() : e.getMessage(), e));
                }
            }
        });
    }

    private JSONObject call(String method, String url, JSONObject params) throws Exception {
        long start = System.currentTimeMillis();
        String signed = RequestSigner.buildSignedParams(params);
        HttpURLConnection conn;
        if ("GET".equals(method)) {
            conn = (HttpURLConnection) new URL(url + toQuery(url, signed)).openConnection();
            conn.setRequestMethod("GET");
        } else {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        }
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        try {
            if (!"GET".equals(method)) {
                OutputStream out = conn.getOutputStream();
                out.write(signed.getBytes("UTF-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = in == null ? "" : readAll(in);
            if (code < 200 || code >= 300) {
                NetworkError error = new NetworkError("HTTP " + code);
                error.setNetworkTimeMs(System.currentTimeMillis() - start);
                throw error;
            }
            try {
                return new JSONObject(text);
            } catch (Exception e) {
                throw new NetworkError("响应格式错误", e);
            }
        } finally {
            conn.disconnect();
        }
    }

    private static String toQuery(String url, String signedJson) throws Exception {
        JSONObject obj = new JSONObject(signedJson.length() == 0 ? "{}" : signedJson);
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            sb.append(sb.length() == 0 ? (url.contains("?") ? "&" : "?") : "&");
            sb.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(obj.opt(key)), "UTF-8"));
        }
        return sb.toString();
    }

    private static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) {
            buf.write(b, 0, n);
        }
        in.close();
        return buf.toString("UTF-8");
    }

    private void deliver(final HttpHelper.ResponseCallback<JSONObject> callback, final JSONObject result) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result);
            }
        });
    }

    private void fail(final HttpHelper.ErrorCallback errorCallback, final NetworkError error) {
        if (errorCallback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                errorCallback.onError(error);
            }
        });
    }
}
