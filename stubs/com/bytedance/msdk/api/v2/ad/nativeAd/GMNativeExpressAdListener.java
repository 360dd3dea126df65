/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMNativeExpressAdListener: the events of a native
 * ad plus the result of rendering its express (SDK-drawn) view.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener extends GMNativeAdListener {
    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(float width, float height);
}
