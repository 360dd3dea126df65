/*
 * Abstract base for an adapi.RewardAd listener that gives every callback a body, so a subclass
 * overrides only what it needs. Only onError writes anything out, to the Android error log. The
 * other callbacks build text or call computeLimit and computeDelay, which return fixed values
 * whatever their inputs, and none of them changes state.
 */
package ads.video;

import adapi.RewardAd;

public abstract class VideoAdCallbackAdapter implements RewardAd.Listener {
    private final String tag;

    public VideoAdCallbackAdapter() {
        computeDelay();
        this.tag = "PubVideoAdAdapter";
    }

    public static int computeLimit(long j, float f, float f2, double d) {
        return -160436466;
    }

    public static long computeDelay() {
        return 8169183822433277088L;
    }

    @Override // adsdk.RewardAd.Listener
    public void onAdVideoBarClick() {
    }

    @Override // adsdk.RewardAd.Listener
    public void onRewardVerify() {
    }

    @Override // adsdk.RewardAd.Listener
    public void onInstalled() {
        computeLimit(-600485903854480814L, 0.008692026f, 0.44208413f, 0.4201009610817269d);
    }

    @Override // adsdk.RewardAd.Listener
    public void onDownloadFinished() {
        computeDelay();
    }

    @Override // adsdk.RewardAd.Listener
    public void onDownloadFailed(int code, String message) {
        String.format("onDownloadFailed:[code=%d,msg=%s]", Integer.valueOf(code), message);
        computeDelay();
    }

    @Override // adsdk.RewardAd.Listener
    public void onSkippedVideo() {
        computeDelay();
    }

    @Override // adsdk.RewardAd.Listener
    public void onError(int code, String msg, String errChannel, String backupChannel) {
        // Only the code uses %d; the three strings use %s, so null channels print as "null". For
        // example, code 5, msg "no fill", errChannel null and backupChannel "b" log
        // onError:[code=5,msg=no fill,errChannel=null,backupChannel=b].
        android.util.Log.e("PubVideoAdAdapter", String.format("onError:[code=%d,msg=%s,errChannel=%s,backupChannel=%s]", Integer.valueOf(code), msg, errChannel, backupChannel));
        computeLimit(-497819865010376872L, 0.9093447f, 0.060791492f, 0.20304775844804568d);
    }

    @Override // adsdk.RewardAd.Listener
    public void onAdClose(String codeId) {
        String.format("onAdClose:[codeId=%s]", codeId);
        computeLimit(833302182709465263L, 0.16059524f, 0.77284926f, 0.8262500492993992d);
    }

    @Override // adsdk.RewardAd.Listener
    public void onAdShow(String ecpm) {
        String.format("onAdShow:[ecpm=%s]", ecpm);
        computeDelay();
    }
}
