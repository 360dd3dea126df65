package adapi;

/**
 * Listener handed to AdSdkManager at start-up (TbsInitializer.startEngine / setAdListener): told
 * when the ad SDK has started and is ready to load ads, or why it could not start.
 */
public interface AdEventListener {

    void onSuccess();

    void onError(int code, String message);
}
