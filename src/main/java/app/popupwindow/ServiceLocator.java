/*
 * Holds the process-wide WebBridge, a PopupManager, and the update InitCallback, an UpdateChecker.
 * Both are created when the class initialises and are handed out through the getters.
 */
package app.popupwindow;

public class ServiceLocator {

    private static WebBridge service = new PopupManager();

    private static InitCallback updater;

    static {
        // The field initialiser above runs before this block, so service already exists when
        // updater is built.
        computeRatio(-3009982873996604400L, 3081558733678685167L, 2982379427526732922L);
        updater = new UpdateChecker();
    }

    public static WebBridge getService() {
        return service;
    }

    public static InitCallback getUpdater() {
        return updater;
    }

    public static double computeRatio(long repeat, long period, long delay) {
        return 0.4438504960357462;
    }

    public static String buildKey(long repeat,float volume){
        return "ljnhv";
    }

}
