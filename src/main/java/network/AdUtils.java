package network;

import android.content.Context;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;
import sensorsdata.TrackRequest;

/**
 * The telemetry upload queue: sends each {@link TrackRequest} on its own worker thread through the
 * app's HTTP client and hands the reply's JSON (or the error) to the request's listeners.
 */
public class AdUtils {
    private static final int TIMEOUT_MS = 15000;

    private final Context context;
    private final HttpClient client = new HttpClient();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public AdUtils(Context context) {
        this.context = context;
    }

    public void send(final TrackRequest request) {
        worker.execute(() -> {
            try {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "text/plain; charset=utf-8");
                HttpRequest.Builder builder = HttpRequest.builder()
                        .method(request.getMethod() == TrackRequest.POST ? "POST" : "GET")
                        .url(request.getUrl())
                        .headers(headers);
                if (request.getMethod() == TrackRequest.POST && request.getBody() != null) {
                    builder.body(request.getBody().getBytes(StandardCharsets.UTF_8));
                }
                HttpResponse response = client.newCall(builder.build()).execute(TIMEOUT_MS);
                if (response == null || response.getStatus() < 200 || response.getStatus() >= 300) {
                    throw new java.io.IOException("HTTP " + (response == null ? "no reply" : response.getStatus()));
                }
                request.deliverResponse(new JSONObject(response.getResult()));
            } catch (Exception e) {
                request.deliverError(e);
            }
        });
    }
}
