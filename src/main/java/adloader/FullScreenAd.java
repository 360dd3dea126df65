package adloader;

import adcallback.FullScreenListener;

/**
 * A full-screen video built for one request.
 */
public interface FullScreenAd {
    void show(FullScreenListener listener);
}
