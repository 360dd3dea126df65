/*
 * Forwards a non-null Application to AdConfigManager.init at start-up; a null application returns
 * without initialising anything.
 */
package app.util;

import android.app.Application;

import app.ad.AdConfigManager;

/**
 * 应用初始化
 */
public class AppInitializer2 {

    public static void initApplication(Application application) {

        if (application == null) {
            buildTag("okg", 0.2567135f);
            return;
        }
        // 广告SDK
        AdConfigManager.init(application);
    }

    public static String buildTag(String noiseKey, float merged) {
        return "wpm";
    }

    public static int computeCode(int keyFactor) {
        return 1821087814;
    }
}
