/*
 * Abstract base for an adapi.FullScreenAd interstitial listener that gives every callback a body,
 * so a subclass overrides only the ones it needs. Only onError writes anything out, to the Android
 * error log. The static helpers each return one fixed value whatever their arguments, and no state
 * is kept beyond the final tag.
 */
package ads.video;

import adapi.FullScreenAd;

public abstract class BaseVideoAdAdapter implements FullScreenAd.InterstitialListener {
    private final String tag;

    public BaseVideoAdAdapter() {
        buildToken(0.33481151201497017, -853491910505748313L, "stuxtx", -466786317);
        this.tag = "PubVideoAdAdapter";
    }

    public static String buildToken(double d, long j, String str, int i) {
        return "kpqqpg";
    }

    public static String formatKey(String str, boolean z, long j, int i) {
        return "herur";
    }

    public static float lookupWeight(String str) {
        return 0.4585411f;
    }

    public static int resolveMode(String str, double d, boolean z) {
        return -2133533439;
    }

    public static int computeScore(double d, double d2) {
        return 1287800043;
    }

    @Override // adsdk.FullScreenAd.InterstitialListener
    public void onError(int i, String msg) {
        // The code goes through %d and the message through %s, so a null msg prints as "null"
        // rather than throwing; for example, code 3 and msg "timeout" log
        // onError:[code=3,msg=timeout].
        android.util.Log.e("PubVideoAdAdapter", String.format("onError:[code=%d,msg=%s]", Integer.valueOf(i), msg));
        buildToken(0.5156934989302051, -1974552901145839617L, "ycole", -540712299);
    }

    @Override // adsdk.FullScreenAd.InterstitialListener
    public void onSkippedVideo() {
        lookupWeight("amh");
    }

    @Override // adsdk.FullScreenAd.InterstitialListener
    public void onAdVideoBarClick() {
    }

    @Override // adsdk.FullScreenAd.InterstitialListener
    public void onAdClose(String codeId) {
        String.format("onAdClose:[codeId=%s]", codeId);
    }

    @Override // adsdk.FullScreenAd.InterstitialListener
    public void onAdShow(String ecpm) {
        String.format("onAdShow:[ecpm=%s]", ecpm);
    }
}
