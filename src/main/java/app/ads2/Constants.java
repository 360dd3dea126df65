/*
 * Shared string keys and values for the package. They include the Intent extra keys that senders
 * and receiving activities must agree on, event and action names, stored-setting keys, broadcast
 * actions, stage and release base URLs, and user-facing messages.
 */
package app.ads2;

/**
 * 项目内的常量数据
 *
 */
public class Constants {

    /**
     * AppRouter uses this same key for both AdDetailInfo and AdPopupInfo models, so each popup
     * activity must read the type its sender put there.
     */
    public static final String POPWINDOW_MODEL_KEY = "ext_popwindow_model";
    public static final String PULL_VIDEO_DIALOG_MODEL_KEY = "ext_pull_video_dialog_model";
    public static final String PULL_VIDEO_DIALOG2_MODEL_KEY = "ext_pull_video_dialog_2_model";
    public static final String WEBVIEW_MODEL_KEY = "ext_webView_model";
    /**
     * Carries the raw URL, both alongside a built model and on its own in openPageByType.
     */
    public static final String WEBVIEW_FROM_URL_KEY = "ext_webView_from_url";
    public static final String WEBVIEW_PAGE_CONFIG_KEY = "ext_webView_pageconfig";
    public static final String DOUBLE_REWARD_VIDEO_KEY = "double_reward_video";

    /**
     * AppRouter appends the md5 of a URL to this key to make a separate event name for each popup.
     */
    public static final String NOTIFY_POPWINDOW_FINISH = "notification_popwindow_finish";
    /**
     * Dispatched with the per-popup event name to tell that popup to close.
     */
    public static final String CLOSE_ACTION = "close";
    public static final String IN_BACKGROUND_NOTIFICATION = "NOTIFICATION_QFQ_IN_BACKGROUND";
    public static final String TRIGGER_AD_ACTION = "triggerad";
    public static final String INHERIT_ACTION = "inherit";

    /**
     * Holds an epoch time in milliseconds that AppRouter compares with System.currentTimeMillis.
     * An absent key reads as 0.
     */
    public static final String FREEZE_EX_AD_EXPIRED_KEY = "FREEZE_EX_AD_EXPIRED";//广告失效时间
    public static final String NORMAL_INTERVAL_TIMEOUT_KEY = "NORMAL_INTERVAL_TIMEOUT";
    public static final String NORMAL_COUNT_KEY = "NORMAL_COUNT";

    public static final String GUIDE_INTERVAL_TIMEOUT_KEY = "GUIDE_INTERVAL_TIMEOUT";

    public static final String GUIDE_TIME_COUNT_KEY = "GUIDE_TIME_COUNT";

    public static final String DOWNLOAD_BROADCAST_ACTION = "qufenqian.sdk.ad:action_download_broad_cast";

    public static final String WX_SHARE_BROADCAST_ACTION = "THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE";

    public static final String MANUAL_AD_KEY = "MANUAL_AD";
    public static final String IS_TRANSPARENT_KEY = "is_transparent";
    public static final String AD_CODE_KEY = "ad_code";
    public static final int DEFAULT_CODE = 76;


    public static final String NORMAL_CLOSE_ACTION = "NORMAL_CLOSE";

    /**
     * These URLs are not final, so code can reassign them while the app runs.
     */
    public static String TEST_BASE_URL = "https://portal-stage.example/";
    public static String RELEASE_BASE_URL = "https://portal.example/";
    public static String MEMBER_TEST_URL = "http://portal-stage.example/member";
    public static String MEMBER_URL = "https://portal.example/member";
    public static String OFFICIAL_TEST_BASE_URL = "http://home-stage.example/";
    public static String OFFICIAL_BASE_URL = "https://home.example/";
    public static String RELOAD_URL = "https://portal-alt.example/reload";
    public static String TEST_RELOAD_URL = "https://portal-alt-stage.example/reload";


    /**
     * User-facing texts that keep their original language.
     */
    public static final String MESSAGE_1 = "用户尚未登录";
    public static final String MESSAGE_2 = "网页无法打开";
    public static final String MESSAGE_3 = "找不到网页";
    public static final String MESSAGE_4 = "SDK初始化失败";
    public static final String MESSAGE_5 = "示例应用";


    static {
        markLoaded(true);
        markLoaded(true);
        getVersionStamp(0.605881732576233);
    }

    public static long getVersionStamp(double d) {
        return 3189207911078331757L;
    }

    public static void markLoaded(boolean z) {}
}
