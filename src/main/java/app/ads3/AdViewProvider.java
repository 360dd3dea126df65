/*
 * Exposes a non-null ad View together with one listener for its show, click and error events.
 */
package app.ads3;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 广告视图及其交互回调
 */
public interface AdViewProvider {

    @NonNull
    View getAdView();

    void setAdInteractionListener(AdEventListener listener);

    interface AdEventListener {
        void onAdShow();

        void onAdClicked();

        void onError(int errorCode, String errorMsg);
    }
}
