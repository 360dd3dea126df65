package app.core;

import java.io.IOException;
import java.util.Collections;

import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;

/**
 * Blocking HTTP GET for one app id (sent as header "app-id"), on net.jalvovia.HttpClient. Call it
 * off the main thread.
 */
public class HttpClient {
    private final String appId;
    private final net.jalvovia.HttpClient client = new net.jalvovia.HttpClient();

    private HttpClient(String appId) {
        this.appId = appId;
    }

    public static HttpClient create(String appId) {
        return new HttpClient(appId);
    }

    public HttpResponse get(String url, int timeoutMs) throws IOException {
        HttpRequest request = HttpRequest.builder().method("GET").url(url)
                .headers(Collections.singletonMap("app-id", appId == null ? "" : appId)).build();
        return client.newCall(request).execute(timeoutMs);
    }
}
