/*
 * Creates one instance of each service implementation when the class is first loaded and hands it
 * out through static getters, so every caller shares the same object. The getter names differ from
 * the types they return; for example, getThreadService returns the RiskManager listener.
 */
package app.ad.loader;

import ad.cache.trigger.AdPageLauncher;
import ad.cache.trigger.AdRouter;
import ad.cache.trigger.WebViewCallbacksImpl;

import app.popupwindow.PopupManager;
import app.popupwindow.WebBridge;
import app.risk.RiskListener;
import app.risk.RiskManager;

import adpage.AdOpener;
import adapi.AdFactory;
import app.util.WebViewCallbacks;

public class ServiceLocator {
    /**
     * Static final fields are assigned during class initialization, which the JVM runs once, so
     * the getters never return null and need no locking.
     */
    private static final AdFactory networkService = new AdRouter();
    private static final WebViewCallbacks webViewCallbacks = new WebViewCallbacksImpl();
    private static final AdOpener adOpener = new AdPageLauncher();
    private static final RiskListener riskListener = new RiskManager();
    private static final WebBridge webBridge = new PopupManager();

    public static WebViewCallbacks getStorageService() {
        return webViewCallbacks;
    }

    public static WebBridge getIdentityService() {
        return webBridge;
    }

    public static AdFactory getNetworkService() {
        return networkService;
    }

    public static RiskListener getThreadService() {
        return riskListener;
    }

    public static AdOpener getDeviceService() {
        return adOpener;
    }
}
