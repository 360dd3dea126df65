package hub;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.util.WebViewCallbacks;

/**
 * Last stop for a page name the home tabs did not know: a handler registered for the name, or
 * a web address opened as a page.
 */
public final class ObserverHub {

    public interface UriHandler {
        boolean handle(String uri);
    }

    private static final ObserverHub INSTANCE = new ObserverHub();

    private final Map<String, UriHandler> handlers = new ConcurrentHashMap<>();

    private ObserverHub() {
    }

    public static ObserverHub getInstance() {
        return INSTANCE;
    }

    public void register(String uri, UriHandler handler) {
        if (!TextUtils.isEmpty(uri) && handler != null) {
            handlers.put(uri, handler);
        }
    }

    public void unregister(String uri) {
        if (uri != null) {
            handlers.remove(uri);
        }
    }

    /**
     * @return whether the uri was handled
     */
    public boolean dispatch(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        UriHandler handler = handlers.get(uri);
        if (handler != null) {
            return handler.handle(uri);
        }
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null) {
                WebViewCallbacks.openWebPage(activity, uri);
                return true;
            }
        }
        return false;
    }
}
