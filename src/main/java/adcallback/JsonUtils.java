package adcallback;

/**
 * A ResponseCallback that receives the ad's show data (the JSON the network reports when the ad
 * shows) before the final result. handleData passes it on through onExtraInfo (chained down to
 * onFailure), whichever hook the caller overrides to keep that data.
 */
public abstract class JsonUtils implements ResponseCallback {

    public void handleData(String data) {
        // Through the extra-info chain of ResponseCallback, which ends at onFailure.
        onExtraInfo(data);
    }

    public void onFailure(String message) {
    }
}
