// Stand-in for the native feed-ad view of the "plib" Pangle (TT) wrapper library, which is not
// available here. Loading puts a small labelled view with a close mark in place and the listener
// hears onAdShow(platform index, ad id); with PubFeedAdView.failLoads set it hears onError.
package plib.core.tt.advert;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import feedad.FeedAdListeners;

public class PubNativeFeedAdView extends FrameLayout {

    private FeedAdListeners.NativeAdListener listener;
    private String adCode;

    public PubNativeFeedAdView(Context context) {
        super(context);
    }

    public PubNativeFeedAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PubNativeFeedAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(FeedAdListeners.NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adCode) {
        this.adCode = adCode;
        loadAd();
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (PubFeedAdView.failLoads) {
                setVisibility(GONE);
                if (listener != null) listener.onError(-1, "no ad");
                return;
            }
            removeAllViews();
            LinearLayout row = new LinearLayout(getContext());
            TextView ad = new TextView(getContext());
            ad.setText(adCode == null ? "原生广告" : "原生广告 · " + adCode);
            ad.setTextColor(Color.DKGRAY);
            ad.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            TextView close = new TextView(getContext());
            close.setText(" ×");
            close.setTextColor(Color.GRAY);
            close.setOnClickListener(v -> {
                setVisibility(GONE);
                if (listener != null) listener.onAdClose();
            });
            row.addView(ad, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            row.addView(close);
            row.setBackgroundColor(Color.parseColor("#FFF3E0"));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setVisibility(VISIBLE);
            if (listener != null) listener.onAdShow(1, adCode == null ? "native" : adCode);
        });
    }
}
