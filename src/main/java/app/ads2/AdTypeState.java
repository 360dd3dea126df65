package app.ads2;

/**
 * The type of the ad shown last (0 feed, 1 splash, 2 banner, 3 interstitial, 4 reward, 5
 * full-screen, 7 full-screen interstitial), shared by the ad layer; -1 before any show.
 */
public class AdTypeState {
    private static volatile int adType = -1;

    public static void setAdType(int type) {
        adType = type;
    }

    public static int getAdType() {
        return adType;
    }
}
