/*
 * Supplies a non-null ad View and reports its show, click, error, skip and time-over events to one
 * registered listener.
 */
package app.ads3;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 广告视图及其交互回调
 */
public interface NativeAdHolder {

    @NonNull
    View getAdView();

    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {

        void onAdShow();

        void onAdClicked();

        void onError(int errorCode, String errorMsg);

        void onAdSkip();

        void onAdTimeOver();
    }
}
