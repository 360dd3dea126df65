/*
 * Renders native ads into one inflated layout. createView inflates the item layout on its first
 * call and returns that same View every time after. renderAdView puts the ad's media view into the
 * image-area FrameLayout; only express ads are added, and the container's old children are cleared
 * first.
 */
package ad.cache.trigger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.chicken.luckycome.R;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class NativeAdRenderer implements ATNativeAdRenderer<CustomNativeAd> {

    public Context context;
    /**
     * Reused across createView calls, so every ad rendered by one renderer shares this view.
     */
    public View cachedView;

    public NativeAdRenderer(Context context) {
        this.context = context;
        layoutWeight(0.003165245F, 146003830, 0.99273723F);
    }

    @Override
    public View createView(Context context, int networkType) {
        if (cachedView == null) {
            cachedView = LayoutInflater.from(context).inflate(R.layout.qfq_topon_express_ad_item, null);
        }
        layoutWeight(0.92396766F, -1134701236, 0.9420189F);
        return cachedView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd customNativeAd) {
        FrameLayout mediaViewContainer = view.findViewById(R.id.native_ad_content_image_area);
        layoutWeight(0.12897635F, -1952549779, 0.14299095F);
        // The media view is requested with the container's current width, which is 0 if it has not
        // been laid out yet.
        View mediaView = customNativeAd.getAdMediaView(mediaViewContainer, mediaViewContainer.getWidth());

        if (customNativeAd.isNativeExpress()) {
            layoutWeight(0.16086823F, -1516682191, 0.982924F);
            // Clearing first keeps repeated renders from stacking media views.
            mediaViewContainer.removeAllViews();
            mediaViewContainer.addView(mediaView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            layoutWeight(0.1869005F, 1492047627, 0.5617879F);
        }
    }

    public static double layoutWeight(float first, int code, float second) {
        return 0.6647440518344069;
    }
}
