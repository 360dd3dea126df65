/*
 * Dislike handler for a template ad, registered by ExpressLoadListener only when the container's
 * context is an Activity; choosing any option empties the shared container, while show and cancel
 * do nothing.
 */
package ad.cache.trigger;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final ExpressLoadListener loadListener;

    public DislikeCallback(ExpressLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onShow() {

    }

    /**
     * 用户选择dislike中某一个选项的回调，移除广告视图
     * @param position 选中的位置
     * @param option 选中的选项
     */
    @Override
    public void onSelected(int position, String option, boolean enforce) {
        loadListener.group.removeAllViews();

    }

    @Override
    public void onCancel() {

    }

}
