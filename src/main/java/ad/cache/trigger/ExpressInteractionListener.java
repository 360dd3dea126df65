/*
 * Handles a template ad's interaction and render events. Clicks are reported and forwarded, render
 * failures become callback errors, and render success puts the rendered view into the shared
 * container, either at once or after a delay.
 */
package ad.cache.trigger;

import android.view.View;

import reward.popup.PopDelayConfig;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final ExpressLoadListener loadListener;

    public ExpressInteractionListener(ExpressLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        loadListener.provider.reportMethod("QFQFeedAd", "onAdClicked","");
        loadListener.callback.onAdClicked();
    }

    @Override
    public void onAdShow(View view, int type) {

    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The render failure's own message and code are not passed on; the callback always gets
        // 2000 and a fixed message.
        loadListener.provider.reportMethod("QFQFeedAd", "onRenderFail","填充成功，展示失败");
        loadListener.callback.onError(2000,"信息流异常");
    }

    @Override
    public void onRenderSuccess(View view, float w, float h) {
        // A PopDelayConfig tag on the container delays the show by its delay times 1000 ms (a
        // delay of 3 becomes 3000 ms) through RenderDelayTask. With no tag, the container is
        // emptied and the view shown at once, the same steps ShowRunnable performs later.
        PopDelayConfig sc = (PopDelayConfig) loadListener.group.getTag();
        if (sc != null) {
            FeedAdProvider.getHandler(loadListener.provider).
                        postDelayed(new RenderDelayTask(this, view), sc.delay * 1000);
        } else {
            loadListener.group.removeAllViews();
            loadListener.group.addView(view);
            loadListener.provider.reportMethod("QFQFeedAd", "onAdShow","");
            loadListener.callback.onAdShow();
            //记录广告展示
            loadListener.provider.reportStatus(loadListener.provider.getSourceInfo().getChannel(),0);
        }
    }

}
