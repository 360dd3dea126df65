package ad.cache.trigger;

import app.util.WebViewCallbacks;

/**
 * The ad layer's page opener (ServiceLocator.getStorageService()): the app's WebViewCallbacks,
 * whose static openers (cash-out, protocols, feedback, titled pages, …) start the app's web pages.
 */
public class WebViewCallbacksImpl extends WebViewCallbacks {
}
