package api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads2.RequestSigner;
import app.net.error.NetworkError;
import app.usercoin.ServerUrls;
import http.HttpHelper;

/**
 * Sends the app's JSON requests to its server. A path is relative to domain, or, when domain is
 * empty, to the one configured base URL (ServerUrls). The body is signed by RequestSigner; the
 * reply (the app's {status, msg, model, ext} envelope) is parsed and delivered on the main thread.
 * Any HTTP status outside 2xx, or a reply that is not JSON, goes to the error callback.
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();
    private static final int TIMEOUT_MS = 15000;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public void post(String domain, String path, JSONObject params,
                     HttpHelper.ResponseCallback<JSONObject> callback, HttpHelper.ErrorCallback errorCallback) {
        final String url = resolveUrl(domain, path);
        final String body = RequestSigner.buildSignedParams(params != null ? params : new JSONObject());
        executor.execute(() -> {
            try {
                JSONObject reply = new JSONObject(execute(url, body));
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onResponse(reply);
                    }
                });
            } catch (Exception e) {
                NetworkError error = new NetworkError(e.toString());
                mainHandler.post(() -> {
                    if (errorCallback != null) {
                        errorCallback.onError(error);
                    }
                });
            }
        });
    }

    private static String resolveUrl(String domain, String path) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            return path;
        }
        String base = TextUtils.isEmpty(domain) ? ServerUrls.getBaseUrl() : domain;
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        String p = path == null ? "" : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return base + p;
    }

    private static String execute(String url, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new java.io.IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) > 0) {
                    buf.write(chunk, 0, n);
                }
                return new String(buf.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            conn.disconnect();
        }
    }
}
