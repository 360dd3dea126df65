package adcallback;

/**
 * A ResponseCallback that receives the ad's show data (the JSON the network reports when the ad
 * shows) before the final result. handleData passes it on to onFailure, the hook the callers
 * override to keep that data.
 */
public abstract class JsonUtils implements ResponseCallback {

    public void handleData(String data) {
        onFailure(data);
    }

    public void onFailure(String message) {
    }
}
