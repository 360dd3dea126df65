/*
 * Opens app web pages. Most entry points build a config map with toolbar, statusbar and buttonInfo
 * sub-maps through the put helpers, turn it into JSON with QfqStringUtil.toJson, and pass it with
 * a relative path to openUrl. openUrl prefixes ServerUrls.getBaseUrl to any path not starting with
 * "http" and hands off to AdHelper.openRewardPage along with a style int. openPrivacyPolicy
 * instead starts WebViewActivity directly with the same URL and config extras, and openPageModel
 * sends a PageConfig either to its target activity or to openRewardPage. The query builders append
 * app version, channel and app id.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.HashMap;
import java.util.Map;

import main.core.base.manager.SdkManager;
import app.webview.browser.WebViewActivity;

import app.ads.AdSdkManager;

import app.popupwindow.AdHelper;

import app.usercoin.ServerUrls;

import web.config.PageConfig;

import vch.qqf.common.utils.QfqStringUtil;

/**
 * 页面打开工具类
 */
public class WebViewCallbacks {
    /**
     * 打开提现页
     */
    public static void openCashout(Activity activity) {
        Map<String, Object> configMap = new HashMap<>();
        putToolbarConfig(configMap, "#ee4235", "提现");
        putStatusBarConfig(configMap, false);
        putButtonInfo(configMap, true, true, true, false, false);
        // Only this page gets buildAppQuery appended; the cashout list below gets the bare path.
        openUrl(activity, 0, "page/account/cashout" + buildAppQuery(activity), QfqStringUtil.toJson(configMap));
    }

    /**
     * 打开提现明细页
     */
    public static void openCashoutList(Activity activity) {
        Map<String, Object> configMap = new HashMap<>();
        putToolbarConfig(configMap, "#ee4235", "提现明细");
        putStatusBarConfig(configMap, false);
        putButtonInfo(configMap, true, true, true, false, false);
        openUrl(activity, 0, "page/account/cashoutlist", QfqStringUtil.toJson(configMap));
    }

    /**
     * 打开隐私协议
     */
    public static void openPrivacyProtocol(Activity activity) {
        // The protocol, about and raise pages pass style 1 with no config, while the styled pages
        // pass style 0 with a JSON config.
        String baseQuery = buildBaseQuery(activity);
        String url = "page/help/privacy_protocol" + baseQuery;
        openUrl(activity, 1, url, null);
    }

    /**
     * 打开用户协议
     */
    public static void openUserProtocol(Activity activity) {
        String baseQuery = buildBaseQuery(activity);
        String url = "page/help/protocol" + baseQuery;
        openUrl(activity, 1, url, null);
    }

    /**
     * 打开隐私协议，需要webview配置
     */

    public static void openPrivacyPolicy(Activity activity) {
        String baseQuery = buildBaseQuery(activity);
        String url = "page/help/privacy_protocol" + baseQuery;
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Same prefix rule as openUrl, repeated here because this path starts WebViewActivity
        // itself rather than going through openRewardPage.
        String formatUrl = url;
        if (!url.startsWith("http")) {
            String baseUrl = ServerUrls.getBaseUrl();
            formatUrl = baseUrl + url;
        }
        Map<String, Object> configMap = new HashMap<>();
        putToolbarConfig(configMap, "#ee4235", "隐私政策");
        putStatusBarConfig(configMap, false);
        putButtonInfo(configMap, true, true, true, false, false);
        String pageConfig = QfqStringUtil.toJson(configMap);
        Intent intent = new Intent();
        // These extra keys are the same ones openPageModel puts in its Bundle.
        intent.putExtra("ext_webView_from_url", formatUrl);
        intent.putExtra("ext_webView_pageconfig", pageConfig);
        intent.setClass(activity, WebViewActivity.class);
        activity.startActivity(intent);
    }


    /**
     * 打开意见反馈
     */
    public static void openFeedback(Activity activity) {
        Map<String, Object> configMap = new HashMap<>();
        putToolbarConfig(configMap, "#24262C", "联系客服");
        putStatusBarConfig(configMap, false);
        putButtonInfo(configMap, true, true, true, false, false);
        String pageConfig = QfqStringUtil.toJson(configMap);

        openUrl(activity, 0, "page/help/feedbacklist", pageConfig);
    }

    /**
     * 打开关于我们
     */
    public static void openAbout(Activity activity) {
        openUrl(activity, 1, "page/help/about", null);
    }

    /**
     * 打开我要加薪
     */
    public static void openRaisePage(Activity activity) {

        // The leading slash stays, so openUrl appends "/raise/home" directly after the base URL.
        String url = "/raise/home";
        openUrl(activity, 1, url, null);
    }

    /**
     * 打开个人资料
     */
    public static void openPersonalInfo(Activity activity) {
        Map<String, Object> configMap = new HashMap<>();
        putToolbarConfig(configMap, "#ee4235", "个人资料");
        putStatusBarConfig(configMap, false);
        putButtonInfo(configMap, true, true, true, false, false);
        String pageConfig = QfqStringUtil.toJson(configMap);
        openUrl(activity, 0, "page/member/bind", pageConfig);
    }

    /**
     * 打开调试页面
     */
    public static void openDebugPage(Activity activity) {
        if (activity == null) {
            return;
        }
        String baseQuery = buildBaseQuery(activity);
        StringBuilder queryBuilder = new StringBuilder(baseQuery);
        queryBuilder.append("&_component=").append("5.3.3");
        // 检测守护组件是否存在
        try {
            // The class lookup only probes presence: finding it sets _has_daemon to 1, and any
            // exception, such as ClassNotFoundException, sets it to 0.
            Class.forName("androidx.tool.kit.cp");
            queryBuilder.append("&_has_daemon=").append("1");
        } catch (Exception e) {
            queryBuilder.append("&_has_daemon=").append("0");
        }
        queryBuilder.append("&_gmMediationAdSdk=").append(GMMediationAdSdk.getSdkVersion());
        queryBuilder.append("&_oaid=").append(AdSdkManager.getInstance().getOaid());
        // The base URL is already prefixed here; openUrl adds it again only when the result does
        // not start with "http".
        String url = ServerUrls.getBaseUrl() + "page/help/debug" + queryBuilder.toString();
        openUrl(activity, 0, url, null);
    }

    /**
     * 打开带标题样式的页面
     *
     * @param activity
     * @param url      页面链接
     * @param title    标题
     */
    public static void openTitledPage(Activity activity, String url, String title) {
        // A null or empty title becomes "", so the toolbar map always holds a string.
        if (QfqStringUtil.isStringEmpty(title)) {
            title = "";
        }
        Map<String, Object> configMap = new HashMap<>();
        putToolbarConfig(configMap, "#ee4235", title);
        putStatusBarConfig(configMap, false);
        putButtonInfo(configMap, true, true, true, false, false);
        String pageConfig = QfqStringUtil.toJson(configMap);
        openUrl(activity, 0, url, pageConfig);

    }


    /**
     * 打开网页，状态栏可穿透，仅显示返回按钮
     */
    public static void openWebPage(Activity activity, String url) {
        Map<String, Object> configMap = new HashMap<>();
        putStatusBarConfig(configMap, true);
        // Only the back button is enabled, and the penetrable status bar lets the page draw
        // beneath it.
        putButtonInfo(configMap, false, true, false, false, false);
        String pageConfig = QfqStringUtil.toJson(configMap);
        openUrl(activity, 0, url, pageConfig);
    }

    /**
     * Each put helper replaces its key in configMap, so calling one twice keeps the last values;
     * the key strings are the ones the page reads from the config JSON.
     */
    public static void putButtonInfo(Map<String, Object> configMap, boolean hasRefresh,
                                     boolean hasBack, boolean hasClose, boolean hasInterceptBackBtn, boolean hasPullToRefresh) {
        HashMap<String, Boolean> btnMap = new HashMap<>();
        btnMap.put("hasRefresh", hasRefresh);
        btnMap.put("hasBack", hasBack);
        btnMap.put("hasClose", hasClose);
        btnMap.put("hasInterceptBackBtn", hasInterceptBackBtn);
        btnMap.put("hasPullToRefresh", hasPullToRefresh);
        configMap.put("buttonInfo", btnMap);
    }

    public static void putStatusBarConfig(Map<String, Object> configMap, boolean isPenetrable) {
        HashMap<String, Boolean> statusbar = new HashMap<>();
        statusbar.put("isPenetrable", isPenetrable);
        configMap.put("statusbar", statusbar);
    }

    public static void putToolbarConfig(Map<String, Object> configMap, String toolbarBgColor, String title) {
        HashMap<String, String> toolbar = new HashMap<>();
        toolbar.put("toolbarBgColor", toolbarBgColor);
        toolbar.put("title", title);
        configMap.put("toolbar", toolbar);
    }


    /**
     * 打开速度测试页
     */
    public static void openSpeedTest(Activity activity) {
        PageConfig request = new PageConfig();
        // The host URL's "https:" becomes "http:", so the speed test always loads over plain http;
        // replaceAll reads its first argument as a regex, which here holds no special characters.
        openPageModel(activity, request.setTitle("网络测速")
                .setUrl(ServerUrls.getHostUrl().replaceAll("https:", "http:") + "speedtest"));
    }


    /**
     * 打开页面统一入口
     */
    public static void openPageModel(Context context, PageConfig request) {
        // With a target class, the URL, the PageConfig's toString as config and any tab name go
        // into a Bundle for that activity. Without one, context is cast to Activity, so it must be
        // an Activity in that case.
        if (request.getTargetClass() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ext_webView_from_url", request.getUrl());
            bundle.putString("ext_webView_pageconfig", request.toString());
            if (!TextUtils.isEmpty(request.getTabName())) {
                bundle.putString("bottomTabName", request.getTabName());
            }
            Intent intent = new Intent(context, request.getTargetClass());
            intent.putExtras(bundle);
            ActivityNavigator.startActivity(context, intent);
        } else {
            AdHelper.openRewardPage(0, request.getUrl(), request.toString(), (Activity) context);
        }

    }


    public static void openUrl(Activity activity, int style, String url, String options) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String formatUrl = url;
        if (!url.startsWith("http")) {
            String baseUrl = ServerUrls.getBaseUrl();
            formatUrl = baseUrl + url;
        }
        AdHelper.openRewardPage(style, formatUrl, options, activity);
    }


    /**
     * r holds the current milliseconds, so each URL built with this query differs from the last;
     * buildAppQuery leaves r out and otherwise appends the same fields.
     */
    private static String buildBaseQuery(Context context) {
        String queryParam = "";
        long currentTimeMillis = System.currentTimeMillis();
        String appVersion = FeatureGate.getAppVersion(context);
        String channel = SdkManager.getInstance().getConfig().getLogTag();
        queryParam += "?r=" + currentTimeMillis;
        queryParam += "&_av=" + appVersion;
        queryParam += "&_ch=" + channel;
        queryParam += "&_appid=" + SdkManager.getInstance().getConfig().getAppId();
        return queryParam;
    }

    private static String buildAppQuery(Context context) {
        String queryParam = "";
        String appVersion = FeatureGate.getAppVersion(context);
        String channel = SdkManager.getInstance().getConfig().getLogTag();
        queryParam += "?_av=" + appVersion;
        queryParam += "&_ch=" + channel;
        queryParam += "&_appid=" + SdkManager.getInstance().getConfig().getAppId();
        return queryParam;
    }


}
