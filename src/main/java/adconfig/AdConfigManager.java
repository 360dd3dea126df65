package adconfig;

import android.os.Handler;
import android.os.Looper;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.popupwindow.WebBridge;

/**
 * The app's HTTP transport against its own backend. Each request runs on a background thread
 * through net.jalvovia.HttpClient (HttpURLConnection); the parsed JSON body is delivered on the
 * main looper to the ResponseHandler, transport failures as onErrorResponse(message). The URL is
 * baseUrl + path as given. GET carries the params as query string, POST as a JSON body. The
 * envelope ({status|statuscode, msg, model, ext}) is read by the handlers. Also keeps the wallet
 * (coin, cash) last reported by the server.
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private final HttpClient client = new HttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "app-http");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean initialized;
    private volatile int coin;
    private volatile double cash;

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public void post(String baseUrl, String path, JSONObject params, WebBridge.ResponseHandler handler) {
        send("POST", baseUrl, path, params, handler);
    }

    public void get(String baseUrl, String path, JSONObject params, WebBridge.ResponseHandler handler) {
        send("GET", baseUrl, path, params, handler);
    }

    public void requestPost(String baseUrl, String path, JSONObject params, WebBridge.ResponseHandler handler) {
        post(baseUrl, path, params, handler);
    }

    public void requestGet(String baseUrl, String path, JSONObject params, WebBridge.ResponseHandler handler) {
        get(baseUrl, path, params, handler);
    }

    /** True once the backend has answered a request with a JSON body. */
    public boolean isInitialized() {
        return initialized;
    }

    public void updateCoin(int coin) {
        this.coin = coin;
    }

    public void updateCash(double cash) {
        this.cash = cash;
    }

    public int getCoin() {
        return coin;
    }

    public double getCash() {
        return cash;
    }

    private void send(String method, String baseUrl, String path, JSONObject params, WebBridge.ResponseHandler handler) {
        String url = (baseUrl == null ? "" : baseUrl) + (path == null ? "" : path);
        HttpRequest.Builder builder = HttpRequest.builder().method(method);
        if ("GET".equals(method)) {
            String query = toQuery(params);
            builder.url(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query);
        } else {
            builder.url(url)
                    .headers(Collections.singletonMap("Content-Type", "application/json; charset=utf-8"))
                    .body((params == null ? "{}" : params.toString()).getBytes(StandardCharsets.UTF_8));
        }
        HttpRequest request = builder.build();
        executor.execute(() -> {
            JSONObject json = null;
            String error;
            try {
                HttpResponse response = client.newCall(request).execute(-1);
                String body = response.getResult();
                try {
                    json = new JSONObject(body == null ? "" : body);
                    initialized = true;
                    error = null;
                } catch (JSONException e) {
                    error = "HTTP " + response.getStatus() + ": " + body;
                }
            } catch (IOException | RuntimeException e) {
                error = e.getMessage() == null ? e.toString() : e.getMessage();
            }
            if (handler == null) {
                return;
            }
            final JSONObject result = json;
            final String message = error;
            mainHandler.post(() -> {
                if (result != null) {
                    handler.onResponse(result);
                } else {
                    handler.onErrorResponse(message);
                }
            });
        });
    }

    private static String toQuery(JSONObject params) {
        if (params == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            String key = it.next();
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(params.opt(key)), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }
}
