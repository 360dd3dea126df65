/*
 * Maps the AdChannelService contract onto backend hosts and web pages. The string getters return
 * base URLs, the Activity hooks open pages, initChannel launches a page activity, and resolveToken
 * appends signed request parameters to a URL. The one piece of state is targetClass, set through
 * setTargetClass and read by initChannel, getAdClass and onActivityCreate. Call setTargetClass
 * before those methods: until then, initChannel takes the reward-page path for any config that has
 * no target of its own.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.net.URLEncoder;
import java.util.Iterator;

import main.core.base.manager.SdkManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ActivityNavigator;
import app.util.WebViewCallbacks;

import app.popupwindow.AdHelper;

import web.config.PageConfig;

import app.ads2.RequestSigner;


import app.services.AdChannelService;
import app.services.AdChannelServiceKt;

/**
 * Every host getter returns the backend setting (backend.url) when set, else one of two base URLs
 * chosen by isTestEnv(). The activity hooks each
 * open one fixed page through WebViewCallbacks.
 */
public class EnvConfig implements AdChannelService {

    /**
     * Stays null until setTargetClass is called. While it is null, initChannel only launches an
     * Intent when the PageConfig carries its own target, and onActivityCreate passes null as the
     * target.
     */
    private Class targetClass;

    /**
     * Reads the SDK's extra config flag on every call, so a change in that config shows up in the
     * next getter result; true selects the beta or test base URL in each getter.
     */
    private boolean isTestEnv() {
        return SdkManager.getInstance().getConfig().getExtraConfig();
    }

    // Every host is the backend setting (system property backend.url) when it is set, else the
    // placeholder host.
    private static String host(String placeholder) {
        String url = System.getProperty("backend.url");
        // A null or empty property both fall back to the placeholder. A non-empty value overrides
        // every getter regardless of isTestEnv, so all hosts become the same string: with
        // backend.url set to "X/", getAppKey returns "X/" and onActivityCreate opens
        // "X/account/newwithdraw".
        return url == null || url.isEmpty() ? placeholder : url;
    }

    // Joins the signed request parameters into a query string; only the token value is URL-encoded.
    private String buildQueryParams() {
        JSONObject params;
        try {
            // signParams(null) must return JSON object text; if it cannot be parsed, params
            // becomes an empty object and the resulting query is "".
            params = new JSONObject(RequestSigner.signParams(null));
        } catch (JSONException e) {
            decodeString(-1706307387, true, true, 1782119032796656983L);
            e.printStackTrace();
            params = new JSONObject();
        }
        decodeString(-1330614162, true, true, 7208391258687117420L);
        StringBuilder builder = new StringBuilder();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            decodeString(1906354473, false, true, -6143805408531938048L);
            Object value = params.opt(key);
            // Only the _token value is URL-encoded; every other value is appended as its plain
            // string form, and key order follows the JSONObject's iteration order.
            if ("_token".equals(key)) {
                String v = String.valueOf(value);
                try {
                    decodeString(1914344447, true, false, -7700586039368264275L);
                    v = URLEncoder.encode(v, "utf-8");
                } catch (Exception ignored) {}
                builder.append("&").append(key).append("=").append(v);
                decodeString(1727671, true, false, 2861373569802485918L);
            } else {
                builder.append("&").append(key).append("=").append(value);
            }
        }
        String query = builder.toString();
        // Every pair is written with a leading "&", so the first character is dropped: pairs a=1
        // and b=2 give "&a=1&b=2", which becomes "a=1&b=2". An empty object leaves "".
        if (query.length() > 0) query = query.substring(1);
        return query;
    }

    @Override
    public void initAd(Activity activity) {
        WebViewCallbacks.openUserProtocol(activity);
        decodeString(2066585675, true, true, -4744893246940445346L);
    }

    @Override
    public String getAppId() {
        return host(isTestEnv() ? "http://redpacket.beta.example/api/" : "https://api2.service.example/api/");
    }

    @Override
    public void initChannel(Context context, PageConfig pageConfig) {
        // A target already set on the PageConfig wins; targetClass only fills in a missing one.
        if (pageConfig.getTargetClass() == null) {
            pageConfig.setTargetClass(targetClass);
        }
        // The receiving activity gets the page URL and the PageConfig's string form under these
        // two extra keys, so it must read them by the same names.
        if (pageConfig.getTargetClass() != null) {
            decodeString(-480276160, true, false, 7472729396215253413L);
            Bundle extras = new Bundle();
            extras.putString("ext_webView_from_url", pageConfig.getUrl());
            extras.putString("ext_webView_pageconfig", pageConfig.toString());
            Intent intent = new Intent(context, pageConfig.getTargetClass());
            intent.putExtras(extras);
            decodeString(-1803637124, false, true, -7448418219553237141L);
            ActivityNavigator.startActivity(context, intent);
        } else {
            // Reached only when neither the PageConfig nor targetClass gives a target; the cast
            // means context must be an Activity here, or a ClassCastException is thrown.
            AdHelper.openRewardPage(0, pageConfig.getUrl(), pageConfig.toString(), (Activity) context);
        }
        decodeString(-714880136, true, true, -7842115693933495453L);
    }

    @Override
    public String getPlacementId() {
        return host(isTestEnv() ? "https://web.test.service.example/" : "https://web.service.example/");
    }

    @Override
    public void loadAd(Activity activity) {
        WebViewCallbacks.openAbout(activity);
    }

    @Override
    public void showAd(Activity activity) {
        WebViewCallbacks.openFeedback(activity);
        decodeString(1184871501, true, false, 7361582133852699913L);
    }

    @Override
    public String getAdType() {
        return host(isTestEnv() ? "http://minigame.beta.example/api/" : "https://api3.service.example/api/");
    }

    @Override
    public Class getAdClass() {
        // May return null if setTargetClass was never called or was given null.
        return targetClass;
    }

    @Override
    public String getSlotId() {
        return host(isTestEnv() ? "http://webapp.beta.example/api/" : "https://api4.service.example/api/");
    }

    @Override
    public String getProviderName() {
        return host(isTestEnv() ? "http://webservice.beta.example/v2/" : "https://api.service.example/v2/");
    }

    @Override
    public String getAppKey() {
        return host(isTestEnv() ? "http://web3.beta.example/" : "https://web3.service.example/");
    }

    @Override
    public void destroyAd(Activity activity) {
        WebViewCallbacks.openPrivacyProtocol(activity);
        decodeString(939306862, false, false, -1937365368231620245L);
    }

    @Override
    public String getSdkName() {
        return host(isTestEnv() ? "http://api.test.service.example/" : "https://api.service.example/");
    }

    @Override
    public String getPackageName() {
        return host(isTestEnv() ? "https://common.beta.example/api/" : "https://common.service.example/api/");
    }

    @Override
    public void pauseAd(Activity activity) {
        WebViewCallbacks.openPrivacyPolicy(activity);
        decodeString(35293712, true, true, -7253218106574145606L);
    }

    @Override
    public String getBidType() {
        return host(isTestEnv() ? "http://withdraw.beta.example/v2/" : "https://api.service.example/v2/");
    }

    @Override
    public String resolveToken(String url) {
        // The url must be non-null, since the StringBuilder constructor throws on null.
        StringBuilder sb = new StringBuilder(url);
        decodeString(-1428176978, false, true, 7538439250044399479L);
        // The separator depends on whether a "?" appears anywhere in the url: "p" becomes "p?a=1"
        // and "p?x=1" becomes "p?x=1&a=1". When the signed parameters are empty, the result ends
        // in a bare "?" or "&".
        boolean hasQuery = url.indexOf("?") >= 0;
        String query = buildQueryParams();
        sb.append(hasQuery ? "&" : "?").append(query);
        return sb.toString();
    }

    @Override
    public void resumeAd(Activity activity) {
        WebViewCallbacks.openSpeedTest(activity);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        // The path is appended directly to getAppKey's host, so that host must end with "/". The
        // page opens with the title and pull-to-refresh turned off and with targetClass as its
        // activity.
        PageConfig builder = new PageConfig().setUrl(getAppKey() + "account/newwithdraw");
        decodeString(1243625297, true, true, 3194554194135101332L);
        WebViewCallbacks.openPageModel(activity, builder.setTitleVisible(false).setHasRefresh(false).setTargetClass(targetClass));
    }

    @Override
    public void onActivityStart(Activity activity) {
        WebViewCallbacks.openPersonalInfo(activity);
        decodeString(-676671107, true, false, 3615222041126920229L);
    }

    @Override
    public void onActivityStop(Activity activity) {
        WebViewCallbacks.openCashoutList(activity);
        decodeString(1034455025, false, true, 4986352211037072577L);
    }

    /**
     * No null check: passing null returns initChannel to the reward-page fallback for configs
     * without their own target.
     */
    public void setTargetClass(Class cls) {
        targetClass = cls;
    }

    // Returns a constant; the arguments are not used.
    public static String decodeString(int seed, boolean flag, boolean option, long salt) {
        return "rciefsedlk";
    }

    @Override
    public String getName() {
        // The name comes from the Kotlin helper for this service type.
        return AdChannelServiceKt.getServiceName(this);
    }

    @Override
    public String getVersion() {
        // Unlike the other services, this one reports a null version, so readers of getVersion
        // must allow null.
        return null;
    }
}
