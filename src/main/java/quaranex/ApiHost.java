/*
 * Resolves the base addresses for the game and withdraw services. A non-null value from
 * getBackendUrl() always wins; otherwise the SDK config's test flag picks the staging or the
 * production host.
 */
package quaranex;

import main.core.base.manager.SdkManager;

import app.usercoin.ServerUrls;

public class ApiHost extends ServerUrls {

    /**
     * Each base ends with "/", and every path in QuaraNexApi starts without one.
     */
    public static String getBaseUrl(){
        String url = getBackendUrl();
        if (url != null) {
            return url;
        }
        if (isBeta()){
            url = "http://staging-game.example/";
        }else {
            url = "https://game.example/";
        }
        return url;
    }

    public static String getWithdrawUrl(){
        String url = getBackendUrl();
        if (url != null) {
            // The override gets "v2/" appended so withdraw paths resolve under the same versioned
            // prefix that the built-in withdraw hosts carry.
            return url + "v2/";
        }
        if (isBeta()){
            url = "http://staging-cash.example/v2/";
        }else {
            url = "https://cash.example/v2/";
        }
        return url;
    }

    private static boolean isBeta(){
        return SdkManager.getInstance().getConfig().isTest();
    }
}
