/*
 * Web fragment built from a module config, whose URL and JSON-encoded ext go into the fragment
 * arguments, and which adds a JavaScript bridge under the same name as the activity on top of the
 * base bridge. The bridge callbacks call the fragment's own methods, three of them through public
 * static forwarders: onJsBack leads to markReady, onExitJsBack to closeWindow, onShowAd to showAd,
 * and onComplete sends the ad-close result to the page.
 */
package cn.evrizo.raise_chicken_lib.web;

import android.os.Bundle;
import android.text.TextUtils;

import model.AdInfo;

import app.web.JsBridge;

import app.callback.ShareCallback;

import app.client.main.ui.web.fragment.WebViewFragment;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

public class MyWebViewFragment extends WebViewFragment {

    /**
     * The page-config argument is written only when the JSON string is non-empty, so the fragment
     * finds it absent rather than empty.
     */
    public static MyWebViewFragment newInstance(QfqModuleConfig config) {
        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url", config.getUrl());
        String extString = QfqStringUtil.toJson(config.getExt());
        if (!TextUtils.isEmpty(extString)) {
            bundle.putString("ext_webView_pageconfig", extString);
        }
        MyWebViewFragment instance = new MyWebViewFragment();
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public void attachJsBridge() {
        // The base bridge is attached first and this one is then added under the name "DRQFQ".
        super.attachJsBridge();
        // Page scripts reach these callbacks through the name "DRQFQ". onJsBack goes to setReady
        // and onExitJsBack goes to closeWindow, via the static forwarders below.
        getWebView().addJavascriptInterface(new JsBridge(this, new ShareCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onJsBack() {
                // Goes through forwardFragmentClose to markReady.
                forwardFragmentClose(MyWebViewFragment.this);
            }

            @Override
            public void onExitJsBack() {
                // Goes through forwardFragmentRefresh to closeWindow.
                forwardFragmentRefresh(MyWebViewFragment.this);
            }

            @Override
            public void onDismiss() {
                dismiss();
            }

            @Override
            public void onEvaluateJs(final String js) {
                evaluateJs(js);
            }

            @Override
            public void onRequestBind(String callbackName) {
                // The bind request goes to bindWechat with the page's callback name.
                bindWechat(callbackName);
            }

            @Override
            public void onShowAd(AdInfo adInfo) {
                forwardFragmentEvent(MyWebViewFragment.this, adInfo);
            }

            @Override
            public void onComplete(String gameId, boolean isSuccess) {
                if (getWebView() != null) {
                    // The gameId escaping matches the activity, so the page gets the same call
                    // from both hosts.
                    final String format = String.format("javascript:QFQ.onVideoAdClose(\"%s\",%b)", TextUtils.isEmpty(gameId) ? "" : escapeJsString(gameId), isSuccess);
                    // Calls evaluateJs directly; the activity goes through onEvaluateJs, which
                    // also ends in evaluateJs.
                    evaluateJs(format);
                }
            }
        }), "DRQFQ");
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.') {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    /**
     * These forwarders only call the instance method on the given fragment.
     */
    public static void forwardFragmentEvent(MyWebViewFragment fragment, AdInfo adInfo) {
        fragment.showAd(adInfo);
    }

    public static void forwardFragmentRefresh(MyWebViewFragment fragment) {
        fragment.closeWindow();
    }

    public static void forwardFragmentClose(MyWebViewFragment fragment) {
        fragment.markReady();
    }
}
