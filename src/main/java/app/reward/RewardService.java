package app.reward;

import vch.qqf.common.loader.QfqAdLoader;

/**
 * Listener of a self-rendered feed ad view (NativeFeedAdView): shown, failed (the view hides
 * itself first) and closed by the user. It is the feed callback AdLoaderManager.loadFeedInternal
 * reports to. Every event has an empty body, so a listener overrides only what it reacts to.
 */
public abstract class RewardService implements QfqAdLoader.QfqFeedCallback {
    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdError(int code, String message) {
    }

    public void onAdClose() {
    }
}
