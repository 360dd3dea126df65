// Stand-in for TopOn's com.anythink.nativead.api.ATNativeAdRenderer: app-side rendering of a native ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer<T> {
    View createView(Context context, int networkFirmId);

    void renderAdView(View view, T ad);
}
