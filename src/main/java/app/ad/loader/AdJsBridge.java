package app.ad.loader;

import android.text.TextUtils;

import app.ads2.AppHelper;
import webbridge.JsWebView;

public class AdJsBridge {
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\u003C"); break;
                case '>': sb.append("\\u003E"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04X", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    public static void sendVideoAdError(JsWebView jsWebView) {
        if (null != jsWebView) {
            jsWebView.evaluate("javascript:QFQ.onVideoAdError()");
        }
    }

    public static void sendRewardVideoClose(JsWebView jsWebView) {
        if (null != jsWebView) {
            jsWebView.evaluate("javascript:rewardVideoClose()");
        }
    }

    public static void sendVideoAdClose(JsWebView jsWebView, String feedAdVideoCloseRecord, String adId) {
        if (null == jsWebView) {
            return;
        }
        String jsScript = null;
        // If both values are present, the two-argument call is made. If only the record is
        // present, one argument is passed. An empty record sends no arguments, even when adId is
        // set.
        if (TextUtils.isEmpty(feedAdVideoCloseRecord) || TextUtils.isEmpty(adId)) {
            if (!AppHelper.isNullOrEmpty(feedAdVideoCloseRecord)) {
                jsScript = "javascript:QFQ.onVideoAdClose(\'" + escapeJs(feedAdVideoCloseRecord) + "\')";
            } else {
                jsScript = "javascript:QFQ.onVideoAdClose()";
            }
        } else {
            jsScript = "javascript:QFQ.onVideoAdClose('" + escapeJs(feedAdVideoCloseRecord) + "','" + escapeJs(adId) + "')";
        }
        jsWebView.evaluate(jsScript);
    }

    /**
     * Nothing is registered when systemCurrentTime is null or empty. Two subscriptions are added,
     * and removing only dialogId leaves the background one in place. A null dialogId skips the
     * first registration, but the second still registers under the prefix plus "null".
     */
    public static void bindDialog(final String dialogId, final String systemCurrentTime, final JsWebView webView) {
        if (!AppHelper.isNullOrEmpty(systemCurrentTime)) {
            CallbackCenter.getInstance().register(dialogId, new CallbackCenter.ResultCallback() {
                @Override
                public void onResult(String result) {
                    webView.evaluateScript("javascript:QFQ.onDialogButtonClick(\'"+ escapeJs(result) +"\',\'"+escapeJs(systemCurrentTime)+"\')");
                }
            });

            // Notifies the page when the app goes to the background while this dialog is bound
            CallbackCenter.getInstance().register("NOTIFICATION_QFQ_IN_BACKGROUND" + dialogId, new CallbackCenter.ResultCallback() {
                @Override
                public void onResult(String result) {
                    webView.evaluateScript("javascript:QFQ2019.onQFQInBackground()");
                }
            });
        }
    }
}
