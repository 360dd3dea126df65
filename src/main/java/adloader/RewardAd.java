package adloader;

import java.util.Map;

import adcallback.VideoAdListener;

/**
 * A reward video built for one request; show loads (or takes from the cache) and plays it,
 * driving the listener in the SDK's order.
 */
public interface RewardAd {
    void show(VideoAdListener listener, Map<String, Object> adParams);
}
