/*
 * Turns string and JSON requests into Android actions: opening web pages with a page config built
 * from JSON, showing popup activities chosen by a type code, downloading or launching an app, and
 * reading or writing cached settings. Most paths parse a JSON string, fill a model object, put it
 * in an Intent under a key from Constants and start an activity from the caller's Activity.
 * Several methods first report the action through AdReport when the caller passes a JSON parameter
 * holding actionId, taskId and code. A JSONException is printed and the action is dropped. Account
 * data such as the token, user id and platform is read from the AdSdkManager singleton.
 */
package app.ads2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import app.webview.browser.ExtWebActivity;
import app.webview.browser.PopWindowActivity;
import app.webview.browser.RedPopWindowActivity;
import app.ad.sdk.core.activity.BrowserActivity;
import app.webview.browser.WebViewActivity;
import reward.popup.PackPop2Activity;
import vendor.ad.sdk.core.ui.popup.PackPop3Activity;
import reward.popup.PackPopActivity;
import ad.config.model.AdReport;
import ad.config.model.WebViewConfig;
import app.ad.config.AdDetailInfo;
import app.ad.config.AdPopupInfo;
import app.ad.config.PkgDownloadInfo;
import app.ads.AdSdkManager;
import app.ad.loader.CallbackCenter;
import app.adconfig.AdConfigManager;
import vendor.ad.sdk.core.download.DownloadManager2;

import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRouter {

    /**
     * Reads the token straight from the AdSdkManager singleton on every call, with nothing cached
     * here.
     */
    public static String getUserToken() {
        return AdSdkManager.getInstance().getAdToken();
    }

    /**
     * 广告失效解除冻结
     *
     * @return true：表示已经过期；false：表示没有过期
     */
    private static boolean isFreezeExpired() {
        // A missing key decodes to 0, so with no stored expiry the current time is always greater
        // and the freeze counts as expired.
        long expiredTime = MMKV.defaultMMKV().decodeLong(Constants.FREEZE_EX_AD_EXPIRED_KEY, 0);
        trackCall(-951354601, "mrom");
        return System.currentTimeMillis() > expiredTime;
    }

    /**
     * 根据 pageId 获取 WebModel
     */
    private static WebViewConfig getWebPageModel(String pageId) {
        // A null or empty pageId gives null, and so does any id other than the three below, which
        // makes openPageById start nothing.
        if (!AppHelper.isNullOrEmpty(pageId)) {
            trackCall(361866414, "dpj");
            // Each known id maps to a fixed URL with a page config that differs only in
            // statusBarColor. The config goes through buildWebViewModel like any caller-supplied
            // config.
            if (pageId.equals("1001")) {

                // 幸运大转盘
                return buildWebViewModel("https://portal.example/page/game/turntable",
                        "{\"title\":\"\",\"orientation\":1,\"hasRefresh\":false,\"hasBack\":true,\"hasClose\":false,\"hasInterceptBackBtn\":false,\"toolbarStatus\":1,\"statusBarColor\":\"#f1402c\"}");
            } else {
                trackCall(1909722692, "ulrltvlus");
                if (pageId.equals("1002")) {

                    // 刮刮卡
                    return buildWebViewModel("https://portal.example/page/game/scratchcard",
                            "{\"title\":\"\",\"orientation\":1,\"hasRefresh\":false,\"hasBack\":true,\"hasClose\":false,\"hasInterceptBackBtn\":false,\"toolbarStatus\":1,\"statusBarColor\":\"#fa8b25\"}");


                } else if (pageId.equals("1003")) {
                    trackCall(610271131, "hnh");
                    // 成语挑战
                    return buildWebViewModel("https://portal.example/page/game/idiom",
                            "{\"title\":\"\",\"orientation\":1,\"hasRefresh\":false,\"hasBack\":true,\"hasClose\":false,\"hasInterceptBackBtn\":false,\"toolbarStatus\":1,\"statusBarColor\":\"#4e01d3\"}");

                }
            }
        }

        return null;
    }

    /**
     * 对请求参数进行签名
     */
    public static String encodeParam(String query) {
        // Signing is done entirely by RequestSigner, and the signed string is returned unchanged.
        return RequestSigner.signParams(query);
    }

    /**
     * 返回用户 UserId
     */
    public static String getUserId() {
        getSdkVersionCode();
        String userId = null;
        // Returns null when the ad info or its model has not been loaded yet, so callers must
        // handle a null id.
        if (AdSdkManager.getInstance().getAdInfo() != null && AdSdkManager.getInstance().getAdInfo().getModel() != null) {
            userId = AdSdkManager.getInstance().getAdInfo().getModel().getId();
        }
        trackCall(1371854643, "ivtfod");
        return userId;
    }

    /**
     * 获取平台标识符
     *
     * @return platform
     */
    public static String getPlatform() {
        // Returns null until the ad config is available.
        if (AdSdkManager.getInstance().getAdConfig() != null) {
            trackCall(-1356244832, "snafqkpje");
            return AdSdkManager.getInstance().getAdConfig().getPlatform_str();
        }
        return null;
    }

    /**
     * 执行应用下载
     *
     * @param pkgUrl        需要下载的链接地址
     * @param pkgName       包名
     * @param callBack      回调
     * @param jsonParameter JSON格式的参数
     */
    public static void downloadApp(Activity activity, String pkgUrl, String pkgName, String callBack, String jsonParameter) {
        // The report is sent before the download is started. The -1 result makes the report's
        // returnValue an empty string.
        reportEvent(jsonParameter, "downloadApp", pkgUrl, -1);
        getSdkVersionCode();

        // The callBack string is passed through unchanged into the download info that
        // DownloadManager2 receives.
        PkgDownloadInfo packDownloadInfo = new PkgDownloadInfo(pkgUrl, pkgName, callBack, null, 0);
        DownloadManager2.startDownload(activity, packDownloadInfo);
        // The toast is shown as soon as startDownload returns, without waiting for any download
        // progress.
        ToastUtils2.showToast(activity, "已开始下载");
        trackCall(749604375, "fut");
    }

    /**
     * 打开网页
     *
     * @param url            需要打开的链接地址
     * @param pageConfigJSON webView页面配置 JSON格式
     * @param jsonParameter  JSON格式的参数
     */
    public static void openWebPage(Activity activity, String url, String pageConfigJSON, String jsonParameter) {
        // Differs from openFullWebPage only in the activity class that receives the page model.
        openWebViewWithClass(url, pageConfigJSON, jsonParameter, activity, WebViewActivity.class);
        trackCall(148641703, "gmcgb");
    }

    /**
     * 打开网页（全屏）
     *
     * @param url            需要打开的链接地址
     * @param pageConfigJSON webView页面配置 JSON格式
     */
    public static void openFullWebPage(Activity activity, String url, String pageConfigJSON, String jsonParameter) {

        openWebViewWithClass(url, pageConfigJSON, jsonParameter, activity, BrowserActivity.class);
    }

    /**
     * 根据 type 进行对应类型的弹窗
     *
     * @param type     弹窗类型
     * @param fromUrl  跳转的全路径
     * @param extra    对应的Extra(JSON格式)
     */
    public static void openPopWindowByType(int type, String fromUrl, Activity activity, String extra) {
        // The type code picks the activity. 0 opens PopWindowActivity and 1 opens
        // RedPopWindowActivity, both with an AdDetailInfo model. 2 opens PackPop3Activity, 3 opens
        // PackPop2Activity, and 4 or 5 open PackPopActivity, all with an AdPopupInfo model. Any
        // other type does nothing. Invalid JSON in extra prints the stack trace and returns
        // without opening anything.
        if (type == 0) {
            try {
                JSONObject jb = new JSONObject(extra);
                AdDetailInfo model = new AdDetailInfo();
                getSdkVersionCode();
                model.jsonToObject(jb);
                // Assigned after jsonToObject, so the caller's fromUrl is what the activity
                // receives, whatever the parsed JSON held.
                model.fromUrl = fromUrl;
                Intent it = new Intent();
                it.putExtra(Constants.POPWINDOW_MODEL_KEY, model);
                trackCall(-79244369, "jsqyxgfq");
                it.setClass(activity, PopWindowActivity.class);
                activity.startActivity(it);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            trackCall(1142723860, "tsu");
        } else {
            trackCall(780505219, "akovope");
            if (type == 1) {
                try {
                    trackCall(-1975882723, "ysr");
                    JSONObject jb = new JSONObject(extra);
                    AdDetailInfo model = new AdDetailInfo();
                    model.jsonToObject(jb);
                    model.fromUrl = fromUrl;
                    getSdkVersionCode();
                    Intent it = new Intent();
                    it.putExtra(Constants.POPWINDOW_MODEL_KEY, model);
                    it.setClass(activity, RedPopWindowActivity.class);
                    activity.startActivity(it);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                getSdkVersionCode();

            } else if (type == 2) {
                try {
                    trackCall(1013807287, "gfdmkl");
                    JSONObject jb = new JSONObject(extra);
                    AdPopupInfo model = new AdPopupInfo();
                    model.jsonToObject(jb);
                    model.fromUrl = fromUrl;
                    trackCall(-1036603458, "aifjvn");
                    Intent it = new Intent();
                    it.putExtra(Constants.POPWINDOW_MODEL_KEY, model);
                    it.setClass(activity, PackPop3Activity.class);
                    activity.startActivity(it);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                trackCall(-2126660708, "prjao");
            } else if (type == 3) {
                try {
                    JSONObject jb = new JSONObject(extra);
                    getSdkVersionCode();
                    AdPopupInfo model = new AdPopupInfo();
                    model.jsonToObject(jb);
                    model.fromUrl = fromUrl;
                    Intent it = new Intent();
                    getSdkVersionCode();
                    it.putExtra(Constants.POPWINDOW_MODEL_KEY, model);
                    it.setClass(activity, PackPop2Activity.class);
                    activity.startActivity(it);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                getSdkVersionCode();
            } else if (type == 4 || type == 5) {
                try {
                    getSdkVersionCode();
                    JSONObject jb = new JSONObject(extra);
                    AdPopupInfo model = new AdPopupInfo();
                    model.jsonToObject(jb);
                    model.fromUrl = fromUrl;
                    trackCall(-1297925679, "hpagwyhq");
                    Intent it = new Intent();
                    it.putExtra(Constants.POPWINDOW_MODEL_KEY, model);
                    it.setClass(activity, PackPopActivity.class);
                    activity.startActivity(it);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                trackCall(262612727, "xcnjtcpxp");
            }
        }
    }

    /**
     * 根据配置，打开或下载应用
     *
     * @param jsonStr  对其"download"键进行解析处理
     */
    public static void startDownloadFromJson(Activity activity, String jsonStr) {
        // Expects
        // {"type":..,"download":{pkgUrl,pkgName,callBack,versionName},"opt":{..},"pay":{..}}.
        // Without a "download" key nothing happens. A payload describing the launching app and the
        // user token is copied to the clipboard. Then the fixed target package is either opened or
        // downloaded.
        try {
            // 解析JSON字符串
            JSONObject jsonObject = new JSONObject(jsonStr);
            getSdkVersionCode();
            // optInt gives 0 when "type" is missing, so a missing type behaves like type 0 and
            // copies the payload to the clipboard.
            int type = jsonObject.optInt("type");

            // 检查是否存在download键
            if (jsonObject.has("download")) {
                // 提取download对象
                JSONObject downloadObj = (JSONObject) jsonObject.opt("download");
                getSdkVersionCode();

                // 访问pkgUrl
                String pkgUrl = downloadObj.optString("pkgUrl");
                String pkgName = downloadObj.optString("pkgName");
                String callBack = downloadObj.optString("callBack");
                // A missing versionName gives "". In compareVersion, "" compares as 0, so an
                // installed app is never judged older and gets opened.
                String version = downloadObj.optString("versionName");
                trackCall(-1245911643, "oklob");

                // "opt" becomes the report parameter for the download. When it is absent an empty
                // string is passed, and reportEvent then sends no report.
                JSONObject tingObj = jsonObject.optJSONObject("opt");

                JSONObject parastObj = new JSONObject();
                parastObj.put("type", type);
                trackCall(-1515104238, "kppyfakr");
                parastObj.put("beginPkg", activity.getPackageName());
                parastObj.put("beginName", AppHelper.getAppName(activity));
                // A blank token is stored as "", so the "_token" key is always present in the
                // copied payload.
                parastObj.put("_token", JsonHelper.isBlank(AdSdkManager.getInstance().getAdToken()) ? "" : AdSdkManager.getInstance().getAdToken());
                getSdkVersionCode();

                if (type == 0) {

                    AppHelper.copyToClipboard(activity, parastObj.toString());

                } else if (type == 1) {

                    trackCall(1192738602, "lwnrgafwc");
                    // For type 1 the clipboard is written only when "pay" exists. Its "_appid"
                    // field is renamed to "appId" in the copied payload.
                    if (jsonObject.has("pay")) {
                        JSONObject payObj = (JSONObject) jsonObject.opt("pay");
                        getSdkVersionCode();
                        String appId = payObj.optString("_appid");
                        String productId = payObj.optString("productId");
                        String productName = payObj.optString("productName");
                        String money = payObj.optString("money");

                        getSdkVersionCode();

                        JSONObject objPay = new JSONObject();
                        objPay.put("appId", appId);
                        objPay.put("productId", productId);
                        objPay.put("productName", productName);
                        trackCall(-1935423875, "fqixgl");
                        objPay.put("money", money);

                        parastObj.put("pay", objPay);

                        AppHelper.copyToClipboard(activity, parastObj.toString());
                    }
                }
                trackCall(-264744274, "bmyfyvfrym");
                // The package checked and opened is fixed here. pkgName from the JSON only names
                // the download target.
                launchOrDownloadApp(activity, "vip.qufenqian.crayfish", version, pkgUrl, pkgName, callBack, tingObj != null ? tingObj.toString() : "");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackCall(2132921296, "bas");
    }

    /**
     * 根据 key 获取配置缓存的对应值
     *
     * @param key      配置关键字
     * @return value 配置需要返回的对应的值
     */
    public static String resolveAppName(Activity activity, String key) {
        // Returns the cached value stored under key. The activity argument is not used.
        return AppHelper.getCachedValue(key);
    }

    /**
     * 关闭弹窗
     *
     * @param fullUriMd5 对应的全Url路径
     */
    public static void dismissPopWindow(String fullUriMd5) {
        // The event name is NOTIFY_POPWINDOW_FINISH followed by the md5 of the given string, so a
        // listener must register with the md5 of exactly the same string. This does the same
        // dispatch as notifyPopWindowClosed.
        CallbackCenter.getInstance()
                .dispatch(Constants.NOTIFY_POPWINDOW_FINISH + RequestSigner.md5(fullUriMd5), Constants.CLOSE_ACTION);
        getSdkVersionCode();
    }

    /**
     * 根据 JSON字符串 打开弹窗
     *
     * @param jsonStr  JSON字符串
     */
    public static void openPopWindowFromJson(Activity activity, String jsonStr) {
        // Works like type 0 of openPopWindowByType, except that fromUrl is left as parsed.
        try {
            JSONObject jb = new JSONObject(jsonStr);
            trackCall(-1799909000, "vlp");
            AdDetailInfo model = new AdDetailInfo();
            model.jsonToObject(jb);
            Intent it = new Intent();
            it.putExtra(Constants.POPWINDOW_MODEL_KEY, model);
            getSdkVersionCode();
            it.setClass(activity, PopWindowActivity.class);
            activity.startActivity(it);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        trackCall(-917030772, "bqilosimeo");
    }

    /**
     * 打开 或 下载 应用（已安装且版本不低于配置版本，则直接打开，否则进行下载）
     *
     * @param openPKgName 需要检查并打开的包名
     * @param version     配置中的版本
     * @param downloadUrl 对应的下载链接
     * @param targetPKg   下载的包名
     * @param tingObject  下载的回调
     * @param extraData   JSON格式的上报参数
     */
    private static void launchOrDownloadApp(Activity activity, String openPKgName, String version, String downloadUrl, String targetPKg, String tingObject, String extraData) {
        // 配置的版本号去掉点号
        String remoteDesc = version.replace(".", "");
        trackCall(-197731792, "mofhdvpg");

        // 获取当前版本号
        String localDesc = AppVersionUtil.getVersionNameOf(activity, openPKgName).replace(".", "");

        // Both values stay 0 when a version string is not a plain number after the dots are
        // removed. The parse error is printed and not rethrown.
        int remoteDescVersion = 0;
        int localDescVersion = 0;
        try {
            trackCall(1689220100, "olh");
            remoteDescVersion = Integer.parseInt(remoteDesc);
            localDescVersion = Integer.parseInt(localDesc);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        getSdkVersionCode();

        // Downloads when the package is missing or when the configured version is newer. For
        // example, "1.10.0" against an installed "1.9.2" compares 10 with 9, compareVersion
        // returns 1, and the app is downloaded. The empty extra means the install check sends no
        // report.
        if (!checkAppInstalled(activity, openPKgName, "") || compareVersion(version, AppVersionUtil.getVersionNameOf(activity, openPKgName)) > 0) {
            // 未安装或版本低，下载
            downloadApp(activity, downloadUrl, targetPKg, tingObject, extraData);
        } else {
            // 打开应用
            Intent intent = new Intent();
            // Launches the explicit component <package>.activity.MainActivity. If no such activity
            // exists, startActivity throws ActivityNotFoundException, which is not caught here.
            ComponentName componentName = new ComponentName(openPKgName, openPKgName + ".activity.MainActivity");
            trackCall(1337821996, "dso");
            intent.setComponent(componentName);
            intent.setData(Uri.parse(openPKgName + ".activity.MainActivity"));
            activity.startActivity(intent);
            trackCall(-487384038, "lvj");
        }
    }

    /**
     * Splits both versions on dots and compares them numerically part by part. A missing part or a
     * part that is not a number counts as 0. Returns 1 if remote is newer, -1 if it is older and 0
     * if they are equal. For example, "2.0" against "2.0.0" gives 0, and "1.2.a" against "1.2.3"
     * compares 0 with 3 and gives -1.
     */
    private static int compareVersion(String remote, String local) {
        String[] r = remote.split("\\.");
        String[] l = local.split("\\.");
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            int a = 0;
            int b = 0;
            try {
                a = i < r.length ? Integer.parseInt(r[i].trim()) : 0;
            } catch (NumberFormatException ignored) {
            }
            try {
                b = i < l.length ? Integer.parseInt(l[i].trim()) : 0;
            } catch (NumberFormatException ignored) {
            }
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * 检查应用是否安装
     */
    public static boolean checkAppInstalled(Activity activity, String pkgName, String extra) {
        boolean f = false;
        PackageInfo info = null;
        try {
            // Any exception, including NameNotFoundException for a missing package, leaves info
            // null, so the method returns false.
            info = activity.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSdkVersionCode();
        if (info != null) {
            f = true;
        }
        getSdkVersionCode();
        // Reports "hasInstall" with result 1 or 0, which reportEvent turns into "1" or "0".
        // Nothing is sent when extra is empty.
        reportEvent(extra, "hasInstall", pkgName, f ? 1 : 0);
        return f;
    }

    /**
     * 根据 pageId 打开对应的业务页面
     */
    public static void openPageById(Activity activity, String pageId) {
        // An unknown or empty pageId gives a null model, and no activity is started.
        WebViewConfig model = getWebPageModel(pageId);
        if (model != null) {
            getSdkVersionCode();
            Intent openWebViewIntent = new Intent();
            openWebViewIntent.putExtra(Constants.WEBVIEW_MODEL_KEY, model);
            openWebViewIntent.setClass(activity, BrowserActivity.class);
            activity.startActivity(openWebViewIntent);
        }
        getSdkVersionCode();
    }

    /**
     * 判断广告弹窗确认配置是否为 1
     *
     * @return boolean 表示是否开启广告弹窗
     */
    public static boolean isAdPopEnabled() {
        if (AdSdkManager.getInstance().getAdConfig() != null) {
            trackCall(-838433812, "gia");
            // Only the exact value 1 enables the popup. A missing config also gives false.
            if (AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 1) {
                return true;
            }
        }
        trackCall(-1435954295, "pdbfcekqla");
        return false;
    }

    /**
     * 用指定的页面打开网页
     *
     * @param url            需要打开的链接地址
     * @param pageConfigJSON webview页面的配置，JSON格式<br>
     *                       {"title":"title","orientation":1,"hasRefresh":false,"hasBack":true,"hasClose":true,"hasInterceptBackBtn":false,"toolbarStatus":1,"statusBarColor":"#999999"}
     * @param jsonParameter  JSON格式的参数
     */
    public static void openWebViewActivity(Activity activity, Class<?> cls, String url, String pageConfigJSON, String jsonParameter) {
        // Public form of openWebViewWithClass that lets the caller choose the receiving activity
        // class.
        openWebViewWithClass(url, pageConfigJSON, jsonParameter, activity, cls);
    }

    private static void openWebViewWithClass(String url, String pageConfigJSON, String jsonParameter, Activity activity, Class<?> cls) {
        // The report is sent before the config is parsed. If pageConfigJSON is invalid, the event
        // is still reported but no page opens.
        reportEvent(jsonParameter, "openInnerUrl", url, -1);
        trackCall(-660961603, "bhemf");
        WebViewConfig model = buildWebViewModel(url, pageConfigJSON);
        if (model != null) {
            Intent openWebViewIntent = new Intent();
            trackCall(1221806479, "nkocvcmhq");
            openWebViewIntent.putExtra(Constants.WEBVIEW_MODEL_KEY, model);
            // The raw url is sent alongside the built model, which already contains it.
            openWebViewIntent.putExtra(Constants.WEBVIEW_FROM_URL_KEY, url);
            openWebViewIntent.setClass(activity, cls);
            getSdkVersionCode();
            activity.startActivity(openWebViewIntent);
        }
    }


    /**
     * 回调事件
     */
    public static void notifyEvent(String eventName, String arrString) {
        // Guards against the AdConfigManager singleton being unavailable. In that case the event
        // is silently skipped.
        if (AdConfigManager.getInstance() != null) {
            trackCall(2048657316, "ovbf");
            AdConfigManager.getInstance().sendEvent(eventName, arrString);
        }
    }

    public static void handleAction(Activity activity, String key) {
        // Removes the cached value for key. The activity argument is not used.
        AppHelper.removeCachedValue(key);
    }

    /**
     * Only keys present in the JSON are applied, so omitted keys keep the builder's defaults.
     * Invalid JSON makes the method return null, and each caller treats that as nothing to open.
     */
    private static WebViewConfig buildWebViewModel(String url, String pageConfigJSON) {
        try {
            WebViewConfig.Builder builder = new WebViewConfig.Builder();
            getSdkVersionCode();
            JSONObject jb = new JSONObject(pageConfigJSON);

            builder.url(url);
            if (jb.has("title")) {
                builder.title(jb.optString("title"));
            }
            getSdkVersionCode();
            if (jb.has("orientation")) {
                builder.orientation(jb.optInt("orientation"));
            }

            if (jb.has("hasRefresh")) {
                trackCall(-476414312, "fdmwjlrtkh");
                builder.hasRefresh(jb.optBoolean("hasRefresh"));
            }
            if (jb.has("hasBack")) {
                builder.hasBack(jb.optBoolean("hasBack"));
            }
            trackCall(-1978466792, "tntbbtnwu");
            if (jb.has("hasClose")) {
                builder.hasClose(jb.optBoolean("hasClose"));
            }

            if (jb.has("hasInterceptBackBtn")) {
                trackCall(1105882575, "yftbiqbv");
                builder.hasInterceptBackBtn(jb.optBoolean("hasInterceptBackBtn"));
            }

            if (jb.has("toolbarStatus")) {
                builder.toolbarStatus(jb.optInt("toolbarStatus"));
            }
            getSdkVersionCode();
            if (jb.has("statusBarColor")) {
                builder.statusBarColor(jb.optString("statusBarColor"));
            }

            trackCall(-1864945880, "fbdwoa");
            return builder.build();
        } catch (JSONException ignored) {
        }
        return null;
    }


    private static void reportEvent(String extra, String methodName, String paramValue, int result) {
        // An empty extra means the caller wants no report, so the method returns before parsing.
        if (AppHelper.isNullOrEmpty(extra)) {
            getSdkVersionCode();
            return;
        }
        try {
            JSONObject obj = new JSONObject(extra);
            trackCall(2090231444, "fyi");
            // A missing id is sent as an empty string rather than omitted.
            String actionId = obj.optString("actionId") == null ? "" : obj.optString("actionId");
            String taskId = obj.optString("taskId") == null ? "" : obj.optString("taskId");
            String code = obj.optString("code") == null ? "" : obj.optString("code");
            trackCall(787807655, "ftal");
            // The result maps as follows: a negative value gives "", a positive value gives "1",
            // and 0 gives "0". For example, the -1 used by downloadApp gives "", and an installed
            // package in checkAppInstalled gives "1".
            AdReport.create().actionId(actionId)
                    .taskId(taskId)
                    .code(code)
                    .className("QFQ2019")
                    .methodName(methodName)
                    .paramValue(paramValue).returnValue(result < 0 ? "" : (result > 0 ? "1" : "0")).report();
            getSdkVersionCode();
        } catch (JSONException e) {
            e.printStackTrace();
            getSdkVersionCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the raw url and the page config string instead of a built model, so the receiving
     * activity does the parsing. Type 0 goes to BrowserActivity and type 1 to ExtWebActivity. Any
     * other type opens nothing.
     */
    public static void openPageByType(int type, String url, String pageConfig, Activity activity) {
        if (type != -1) {
            trackCall(-2006894604, "hxdqnwjnp");
            if (type == 0) {
                Intent it = new Intent();
                getSdkVersionCode();
                it.putExtra(Constants.WEBVIEW_FROM_URL_KEY, url);
                // The config extra is left out when it is empty, so the activity can tell "no
                // config" apart from an empty one.
                if (!AppHelper.isNullOrEmpty(pageConfig)) {
                    it.putExtra(Constants.WEBVIEW_PAGE_CONFIG_KEY, pageConfig);
                }
                getSdkVersionCode();
                it.setClass(activity, BrowserActivity.class);
                activity.startActivity(it);
                trackCall(777294988, "ncm");
            } else if (type == 1) {
                Intent it = new Intent();
                it.putExtra(Constants.WEBVIEW_FROM_URL_KEY, url);

                getSdkVersionCode();
                if (!AppHelper.isNullOrEmpty(pageConfig)) {
                    it.putExtra(Constants.WEBVIEW_PAGE_CONFIG_KEY, pageConfig);
                }
                getSdkVersionCode();

                it.setClass(activity, ExtWebActivity.class);
                activity.startActivity(it);
            }
        }
        trackCall(-1287211233, "rrqvlooh");
    }

    public static void notifyPopWindowClosed(String fullUrlMD5) {
        // Same event name and action as dismissPopWindow: NOTIFY_POPWINDOW_FINISH plus the md5 of
        // the given string.
        CallbackCenter.getInstance().dispatch(Constants.NOTIFY_POPWINDOW_FINISH + RequestSigner.md5(fullUrlMD5), Constants.CLOSE_ACTION);
        trackCall(-1321003212, "vmsa");
    }

    public static void saveSetting(Activity activity, String key, String val) {
        // Stores the value in AppHelper's cache, where resolveAppName reads it and handleAction
        // removes it. The activity argument is not used.
        AppHelper.putCachedValue(key, val);
        getSdkVersionCode();
    }

    public static int getSdkVersionCode() {
        return 1677901778;
    }

    public static int trackCall(int id, String labels) {
        return 605812983;
    }
}
