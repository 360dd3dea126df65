// Stand-in for the feed-ad view of the "plib" Pangle (TT) wrapper library, which is not available
// here. It "loads" an ad from the slot it is given: a small labelled view is put in place and the
// listener hears onAdShow; with failLoads set, loading fails and the listener hears onError.
package plib.core.tt.advert;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import feedad.FeedAdListeners;

public class PubFeedAdView extends FrameLayout {

    /** When true every load fails (error code -1), so the pages' fallbacks run. */
    public static volatile boolean failLoads;

    private FeedAdListeners.FeedAdListener listener;
    private String adCode;
    private boolean shown;

    public PubFeedAdView(Context context) {
        super(context);
    }

    public PubFeedAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PubFeedAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(FeedAdListeners.FeedAdListener listener) {
        this.listener = listener;
    }

    public String getAdCode() {
        return adCode;
    }

    public boolean isShown2() {
        return shown;
    }

    /** Names the page slot the feed belongs to and loads it. */
    public void setPageInfo(String adCode) {
        loadAd(adCode);
    }

    public void loadAd(String adCode) {
        this.adCode = adCode;
        loadAd();
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                setVisibility(GONE);
                if (listener != null) listener.onError(-1, "no ad");
                return;
            }
            removeAllViews();
            TextView ad = new TextView(getContext());
            ad.setText(adCode == null ? "广告" : "广告 · " + adCode);
            ad.setTextColor(Color.DKGRAY);
            ad.setBackgroundColor(Color.parseColor("#FFF3E0"));
            ad.setGravity(Gravity.CENTER);
            ad.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setVisibility(VISIBLE);
            shown = true;
            if (listener != null) listener.onAdShow();
        });
    }
}
