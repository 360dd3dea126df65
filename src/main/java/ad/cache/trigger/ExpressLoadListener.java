/*
 * Receives the template ad load result and, on success, wires the first ad to listener objects
 * that share this object's provider, callback and container, then starts rendering. The ad is
 * displayed later, in ExpressInteractionListener, once rendering succeeds.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import adapi.AdProvider;

public class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {

    public final FeedAdProvider provider;
    public final AdProvider.AdCallback callback;
    public final ViewGroup group;

    public ExpressLoadListener(FeedAdProvider provider, AdProvider.AdCallback callback, ViewGroup group) {
        this.provider = provider;
        this.callback = callback;
        this.group = group;
    }

    @Override
    public void onError(int i,final String s) {
        // The SDK error code is dropped: only the message is reported, and the callback always
        // gets 2000.
        provider.reportMethod("QFQFeedAd", "onError",s);
        callback.onError(2000, "信息流异常");
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.size() <= 0) {
            provider.reportMethod("QFQFeedAd", "onError","信息流异常");
            callback.onError(2000,"信息流异常");
            return;
        }
        // Only the first ad is used; storing it on the provider lets destroy release it later.
        FeedAdProvider.setExpressAd(provider, ads.get(0));
        //注册dislike事件
        Context ctx = group.getContext();
        // The dislike callback is registered only when the container's context is an Activity;
        // otherwise dislike gets no handler.
        if (ctx instanceof Activity) {
            FeedAdProvider.getExpressAd(provider).setDislikeCallback((Activity) ctx, new DislikeCallback(ExpressLoadListener.this));
        }
        //注册广告监听
        FeedAdProvider.getExpressAd(provider).setExpressInteractionListener(new ExpressInteractionListener(ExpressLoadListener.this));
        //注册下载事件
        if (FeedAdProvider.getExpressAd(provider).getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            FeedAdProvider.getExpressAd(provider).setDownloadListener(new DownloadListener2(ExpressLoadListener.this));
        }
        // render() comes last so that every listener is in place before render results arrive.
        FeedAdProvider.getExpressAd(provider).render(); //广告渲染
    }

}
