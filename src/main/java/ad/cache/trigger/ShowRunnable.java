/*
 * Runs on the UI thread to finish a delayed template show. It replaces the container's contents
 * with the rendered view, then reports the show, notifies the callback and counts the impression,
 * matching the immediate path in ExpressInteractionListener.
 */
package ad.cache.trigger;

public class ShowRunnable implements Runnable {

    public final RenderDelayTask delayTask;

    public ShowRunnable(RenderDelayTask delayTask) {
        this.delayTask = delayTask;
    }

    @Override
    public void run() {
        delayTask.listener.loadListener.group.removeAllViews();
        delayTask.listener.loadListener.group.addView(delayTask.view);
        delayTask.listener.loadListener.provider.reportMethod("QFQFeedAd", "onAdShow", "");
        delayTask.listener.loadListener.callback.onAdShow();
        //记录广告展示
        delayTask.listener.loadListener.provider.reportStatus(delayTask.listener.loadListener.
                provider.getSourceInfo().getChannel(), 0);
    }

}
