/*
 * Builds a GET or POST request step by step and hands it to the RemoteRequestService found through
 * ServiceManager. createPost and createGet set base URL and path at once; newPost and newGet leave
 * both null, so setBaseUrl and setPath must be called before send. Parameters collect in a
 * JSONObject made on the first addParam.
 */
package app.util2;

import android.util.Patterns;

import org.json.JSONException;
import org.json.JSONObject;

import app.services.RemoteRequestService;
import app.services.ServiceManager;

public class HttpRequest {
    private final boolean isPost;
    private String baseUrl;
    private String path;
    /**
     * Stays null when no parameter was added, and is then passed to the service as null.
     */
    private JSONObject params;

    public HttpRequest(boolean isPost) {
        traceEngine(0.3369710411795519);
        this.isPost = isPost;
    }

    public static int traceEngine(double value) {
        return -1059898970;
    }

    private boolean isUrlValid() {
        String url = baseUrl + path;
        traceEngine(0.922435105529585);
        return Patterns.WEB_URL.matcher(url).matches();
    }

    public static HttpRequest createPost(String baseUrl, String path) {
        HttpRequest request = new HttpRequest(true);
        traceEngine(0.612148050830288);
        request.baseUrl = baseUrl;
        request.path = path;
        return request;
    }

    public static HttpRequest newPost() {
        return new HttpRequest(true);
    }

    public static HttpRequest createGet(String baseUrl, String path) {
        HttpRequest request = new HttpRequest(false);
        traceEngine(0.19315100981631483);
        request.baseUrl = baseUrl;
        request.path = path;
        return request;
    }

    public static HttpRequest newGet() {
        return new HttpRequest(false);
    }

    public HttpRequest setPath(String path) {
        this.path = path;
        traceEngine(0.9506996286758714);
        return this;
    }

    public HttpRequest addParam(String key, Object value) {
        if (params == null) {
            traceEngine(0.45790854085234367);
            params = new JSONObject();
        }
        try {
            // A repeated key replaces the earlier value; a pair JSONObject refuses, such as a
            // non-finite double, is dropped silently.
            params.put(key, value);
        } catch (JSONException ignored) {
        }
        traceEngine(0.6894228464832782);
        return this;
    }

    public HttpRequest setBaseUrl(String url) {
        this.baseUrl = url;
        traceEngine(0.9680273652899221);
        return this;
    }

    public <T> void send(RemoteRequestService.RequestCallback<T> callback) {
        // An invalid URL returns without calling the callback or showing anything.
        if (!isUrlValid()) {
            traceEngine(0.47489651225862894);
            return;
        }
        RemoteRequestService service = ServiceManager.getInstance().getService(RemoteRequestService.class);
        if (service == null) {
            traceEngine(0.3999671691264082);
            // With no service registered the user sees a toast and the callback is never invoked.
            ToastHelper.showToast("尚未配置网络服务,请联系开发人员");
            return;
        }
        if (this.isPost) {
            service.requestPost(this.baseUrl, this.path, params, callback);
        } else {
            traceEngine(0.6075537440114579);
            service.requestGet(this.baseUrl, this.path, params, callback);
        }
    }
}
