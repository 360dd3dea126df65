/*
 * Web ad activity that, after the base setup, turns off the wide viewport, uses single-column
 * layout with overview mode, and adds a further JavaScript bridge whose callbacks drive the
 * activity. The bridge calls go back into the activity's own methods, three of them through public
 * static forwarders, and the ad-close result is sent to the page as a JavaScript call built with
 * an escaped game id.
 */
package cn.evrizo.raise_chicken_lib.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import model.AdInfo;

import annotation.NotNull;

import app.callback.ShareCallback;

import app.client.main.ui.web.fragment.WebAdActivity;

import app.web.JsBridge;

public class MyWebViewActivity extends WebAdActivity {


    @Override
    public void onCreate(@Nullable @NotNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The settings are changed only when the base class has created a web view that has
        // settings.
        if (getWebView() != null) {
            if (getWebView().getSettings() != null) {
                getWebView().getSettings().setUseWideViewPort(false);
                getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                getWebView().getSettings().setLoadWithOverviewMode(true);
            }
        }
    }

    @Override
    public void setupJsBridge() {
        super.setupJsBridge();
        // Page scripts reach these callbacks through the name "DRQFQ". onJsBack goes to
        // enableJsBack and onExitJsBack goes to exitJsBack, via the static forwarders below.
        getWebView().addJavascriptInterface(new JsBridge(this, new ShareCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onJsBack() {
                forwardJsBack(MyWebViewActivity.this);
            }

            @Override
            public void onExitJsBack() {
                forwardReload(MyWebViewActivity.this);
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
                requestBind(callbackName);
            }

            @Override
            public void onShowAd(AdInfo adInfo) {
                forwardEvent(MyWebViewActivity.this, adInfo);
            }

            @Override
            public void onComplete(String gameId, boolean isSuccess) {
                if (getWebView() != null) {
                    final String format = String.format("javascript:QFQ.onVideoAdClose(\"%s\",%b)", TextUtils.isEmpty(gameId) ? "" : escapeJsString(gameId), isSuccess);
                    onEvaluateJs(format);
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
     * These forwarders only call the instance method on the given activity.
     */
    public static void forwardEvent(MyWebViewActivity window, AdInfo adInfo) {
        window.showAdView(adInfo);
    }

    public static void forwardReload(MyWebViewActivity window) {
        window.exitJsBack();
    }

    public static void forwardJsBack(MyWebViewActivity window) {
        window.enableJsBack();
    }
}
