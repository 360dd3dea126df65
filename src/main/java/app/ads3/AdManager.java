/*
 * Declares the ad entry point: a caller registers an AdListener first and then calls showAd for an
 * activity. The listener then receives show, close, click, video-complete, error, data and message
 * events.
 */
package app.ads3;

import android.app.Activity;

import ad.config.model.AdConfigParams;

/**
 * 广告类的基本方法
 */
public interface AdManager {

    interface AdListener {
        /**
         * 广告展示
         */

        void onAdShow();

        /**
         * 广告关闭
         */

        void onAdClose();

        /**
         * 广告点击
         */

        void onAdClicked();

        /**
         * 视频播放完毕
         */

        void onVideoComplete();

        /**
         * 错误
         * @param code 错误码
         * @param msg 错误消息
         */

        void onError(int code, String msg);
        void onAdData(String poskey);
        void onAdMessage(String data);
    }

    void setAdListener(AdListener adListener);

    void showAd(final Activity activity, String logId,AdConfigParams adInfo);

}
