package app.ads2;

import com.bytedance.msdk.api.TTVideoOption;

/**
 * Video options of the GroMore v1 preloads. The reward preload builds its own muted option; the
 * full-screen preload ("Alt") plays with sound at half the AdMob app volume, as the full-screen
 * interstitial does.
 */
public final class AdOptionsHelper {
    private AdOptionsHelper() {
    }

    public static TTVideoOption buildVideoOptionsAlt() {
        return new TTVideoOption.Builder()
                .setMuted(false)
                .setAdmobAppVolume(0.5F)
                .build();
    }
}
