package adcallback;

import vch.qqf.common.loader.QfqAdLoader;

/**
 * A feed callback that also wants to hear about clicks on the ad.
 */
public interface FeedCallbackExt extends QfqAdLoader.QfqFeedCallback {
    void onFeedClick();
}
