package adloader;

import android.view.ViewGroup;

import java.util.Map;

/**
 * A feed ad built for one request; loadFeed loads it and shows it into the container.
 */
public interface AdProvider {
    void loadFeed(ViewGroup container, AdCallback callback, Map<String, Object> adParams);

    void destroy();

    interface AdCallback {
        void onAdShow();

        void onAdClicked();

        void onError(int code, String msg);
    }
}
