// Stand-in for com.valdanor.amiibo.splashAD.b, the splash loader of a renamed splash-ad SDK (no
// registry package). ࡂ(container) loads on the main looper and shows the splash in the container:
// onADReady, onADPresent, onADExposure, onADCountdown ticks, then onADDismissed and
// onADClosed(COUNTDOWN_END); a tap gives onADClicked. While fail is set the load ends in onADError.
package com.valdanor.amiibo.splashAD;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdanor.amiibo.CloseType;

import app.splash.SplashAdListener;
import app.splash.SplashAdView;

public class b {

    /** When true every load fails with onADError, so the caller's fallback runs. */
    public static volatile boolean fail = false;
    public static volatile long loadDelayMs = 50;
    /** Countdown of a shown splash, in ms (one onADCountdown per second left, and one at the start). */
    public static volatile long countdownMs = 1000;

    private final Context context;
    private final SplashAdListener listener;
    private final SplashAdView adView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public b(Context context, SplashAdListener listener, SplashAdView adView) {
        this.context = context;
        this.listener = listener;
        this.adView = adView;
    }

    public void ࡂ(final ViewGroup container) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fail || container == null) {
                    listener.onADError(new IllegalStateException("splash load failed"));
                    return;
                }
                listener.onADReady();
                show(container);
            }
        }, loadDelayMs);
    }

    private void show(ViewGroup container) {
        final boolean[] closed = {false};
        final TextView view = new TextView(context);
        view.setText("开屏广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF6A4C93);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!closed[0]) {
                    listener.onADClicked();
                }
            }
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
        listener.onADCountdown((int) countdownMs);
        for (long left = countdownMs - 1000; left > 0; left -= 1000) {
            final int remaining = (int) left;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!closed[0]) {
                        listener.onADCountdown(remaining);
                    }
                }
            }, countdownMs - left);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closed[0] = true;
                listener.onADDismissed();
                listener.onADClosed(CloseType.COUNTDOWN_END);
            }
        }, countdownMs);
    }
}
