package adapi;

import adlistener.AdRequestParams;

/**
 * An ad that can be preloaded into the ad cache: setListener starts loading it (or finds it
 * cached) and tells the listener when it is ready.
 */
public interface AdLoader2 {
    void setListener(AdRequestParams listener);
}
