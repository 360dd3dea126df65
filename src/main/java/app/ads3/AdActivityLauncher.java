/*
 * Opens the reward video screen. showAd packs the ad config and code into a Bundle and starts
 * RewardVideoActivity from the caller's activity. setAdListener stores the listener in a static
 * field that every instance shares.
 */
package app.ads3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.webview.browser.RewardVideoActivity;
import ad.config.model.AdConfigParams;

/**
 * 广告启动类 直接打开 RewardVideoActivity
 */
public class AdActivityLauncher implements AdManager {

    public static AdListener adListener;

    /**
     * 设置广告相关监听
     * @param listener 广告回传消息
     */
    @Override
    public void setAdListener(AdListener listener) {
        // The static field is written through an instance reference, so the most recent call on
        // any instance replaces the listener for all of them.
        this.adListener = listener;
    }

    /**
     * 打开激励广告页面，并传入广告配置信息
     * @param activity 上级activity
     * @param code 打开的激励广告activity的code
     * @param adInfo 广告配置params
     */
    @Override
    public void showAd(Activity activity, String code, AdConfigParams adInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // adInfo goes in as a Serializable under the key "adInfo", and the code string below goes
        // under "code"; the receiving activity must read them back by these exact keys.
        bundle.putSerializable("adInfo", adInfo);
        logTiming(0.68809766F);
        bundle.putString("code", code);
        intent.putExtras(bundle);
        intent.setClass(activity, RewardVideoActivity.class);
        activity.startActivity(intent);
        logTiming(0.52136666F);

    }

    /**
     * Empty body, so calling it has no effect.
     */
    public static void logTiming(float par) {
    }

    /**
     * Ignores its argument and returns the same constant on every call.
     */
    public static long adjustDuration(long par) {
        return 4042196837302913604L;
    }
}
