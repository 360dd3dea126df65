package adcallback;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.chicken.luckycome.R;

import java.util.ArrayList;
import java.util.List;

import vch.qqf.common.utils.QfqImageUtil;

/**
 * Draws a loaded self-rendered native ad into the app's layout. The layout (layoutId, inflated
 * into an empty container) must hold an ImageView tagged qfq_tag_gm_native_mainImage for the ad's
 * image; the whole container takes the ad's clicks.
 */
public class NativeAdRenderer {

    public static void render(Activity activity, int layoutId, ViewGroup container, GMNativeAd ad) {
        if (activity == null || container == null || ad == null) {
            return;
        }
        if (container.getChildCount() == 0 && layoutId != 0) {
            try {
                LayoutInflater.from(activity).inflate(layoutId, container, true);
            } catch (RuntimeException e) {
                // layoutId is not a layout: the ad is bound to the container alone.
            }
        }
        View tagged = container.findViewWithTag(activity.getString(R.string.qfq_tag_gm_native_mainImage));
        if (tagged instanceof ImageView) {
            QfqImageUtil.load((ImageView) tagged, ad.getImageUrl(), 0, 0, 0, 0);
        }
        List<View> clickViews = new ArrayList<>();
        clickViews.add(container);
        ad.registerView(activity, container, clickViews);
    }
}
