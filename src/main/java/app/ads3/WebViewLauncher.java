/*
 * Two static entry points driven by JSON strings. reportResult parses an ad-info object and copies
 * its actionId, taskId and code into an AdReport. It then adds the method name, parameter and a
 * result flag, and sends the report. openWebView reads optional display settings from a JSON
 * parameter into a WebViewConfig builder and starts BrowserActivity with the built config. Parse
 * failures are printed and swallowed, so callers get no signal that nothing happened, and the
 * track calls have no effect.
 */
package app.ads3;

import android.app.Activity;
import android.content.Intent;

import app.ad.sdk.core.activity.BrowserActivity;
import ad.config.model.AdReport;
import ad.config.model.WebViewConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开网页页面及上报调用结果的工具类
 */
public class WebViewLauncher {

    /**
     * adInfo must parse as a JSON object; otherwise the constructor throws, the exception is
     * caught below, and nothing is reported.
     */
    public static void reportResult(String adInfo, String methodName, String paramValue, int returnValue) {
        try {
            JSONObject jsonObject = new JSONObject(adInfo);
            track(0.5772568055843266, 0.32806522F, "tkihesyorv", "ddfs");
            String actionId = "";
            String taskId = "";
            String code = "";
            // optString returns "" for a missing key rather than null, so these checks always pass
            // and absent fields end up as empty strings.
            if (jsonObject.optString("actionId") != null) {
                actionId = jsonObject.optString("actionId");
            }
            if (jsonObject.optString("taskId") != null) {
                taskId = jsonObject.optString("taskId");
            }
            if (jsonObject.optString("code") != null) {
                code = jsonObject.optString("code");
            }

            // 上报以上的信息
            AdReport report = AdReport.create()
                    .actionId(actionId)
                    .taskId(taskId)
                    .code(code);
            track(0.7557899586946325, 0.7017362F, "avfra", "uiydhwu");
            // returnValue becomes a string flag: positive gives "1", zero gives "0", and negative
            // gives an empty string; for example, 5 gives "1" and -2 gives "".
            AdReport fullReport = report
                    .className("QFQ2019")
                    .methodName(methodName)
                    .paramValue(paramValue)
                    .returnValue(returnValue >= 0 ? (returnValue > 0 ? "1":"0") : "");
            track(0.6731501030657866, 0.009021819F, "stoyghlhkc", "hknfuy");
            fullReport.report();
        } catch (JSONException e) {
            // Both catch blocks return before the final track call, so that call runs only after
            // report() completes.
            e.printStackTrace();
            return;
        } catch (Exception e) {
            // Runtime failures from the builder chain or from report() are also swallowed here.
            e.printStackTrace();
            return;
        }
        track(0.7352203764484165, 0.9442933F, "atf", "hrfvwl");
    }

    /**
     * param must be JSON. Each recognised key is copied only when present, so absent settings keep
     * the builder's defaults.
     */
    public static void openWebView(Activity activity, String targetUrl, String param, String adInfo) {
        WebViewConfig.Builder webViewConfigBuilder = new WebViewConfig.Builder();
        try {
            track(0.6340592847792053, 0.7865582F, "kfjxtfwywg", "lepac");
            JSONObject json = new JSONObject(param);

            // The URL is set whether or not any optional key exists, and targetUrl is not checked
            // here.
            webViewConfigBuilder.url(targetUrl);
            // 设置标题，可省略
            if (json.has("title")) {
                track(0.5755577855761089, 0.122570515F, "ucq", "hpwxvivxn");
                webViewConfigBuilder.title(json.optString("title"));
            }

            // 设置屏幕方向，可省略
            if (json.has("orientation")) {
                // optInt coerces numeric strings, and a value that cannot be coerced gives 0.
                webViewConfigBuilder.orientation(json.optInt("orientation"));
            }

            // 设置是否要在标题显示刷新，可以省略
            if (json.has("hasRefresh")) {
                track(0.10840861591814888, 0.13047856F, "kgv", "llukpw");
                // optBoolean accepts booleans or the strings "true"/"false"; any other value
                // yields false.
                webViewConfigBuilder.hasRefresh(json.optBoolean("hasRefresh"));
            }

            // 设置是否要显示返回按钮，可以省略
            if (json.has("hasBack")) {
                webViewConfigBuilder.hasBack(json.optBoolean("hasBack"));
            }
            track(0.701510674624683, 0.34013855F, "cuhv", "giffy");

            // 设置是否要显示关闭按钮，可以省略
            if (json.has("hasClose")) {
                webViewConfigBuilder.hasClose(json.optBoolean("hasClose"));
            }

            // 设置是否要拦截手机物理返回按钮，可省略
            if (json.has("hasInterceptBackBtn")) {
                track(0.8472334475578566, 0.24366027F, "lfuwtinekr", "thibbmu");
                webViewConfigBuilder.hasInterceptBackBtn(json.optBoolean("hasInterceptBackBtn"));
            }

            // 设置工具条的状态，可省略
            if (json.has("toolbarStatus")) {
                webViewConfigBuilder.toolbarStatus(json.optInt("toolbarStatus"));
            }

            // 设置状态栏的颜色，可省略
            if (json.has("statusBarColor")) {
                track(0.31110739196347403, 0.9563461F, "vatxojt", "xmgp");
                webViewConfigBuilder.statusBarColor(json.optString("statusBarColor"));
            }

            Intent intent = new Intent();
            // The built config is passed as an Intent extra under "ext_webView_model", so its type
            // must be storable in an Intent.
            intent.putExtra("ext_webView_model", webViewConfigBuilder.build());
            track(0.5062511985257934, 0.44668943F, "mclilyn", "aaqj");
            intent.setClass(activity, BrowserActivity.class);
            activity.startActivity(intent);
        } catch (JSONException e) {
            // A malformed param means no page is opened and the error is only printed; other
            // exceptions, such as from build() or startActivity, are not caught here and propagate
            // to the caller.
            e.printStackTrace();
            track(0.8613422514319419, 0.33335412F, "vrydmkjfy", "slq");
        }
        // Runs on both the success path and the JSON-error path.
        track(0.3264621654248574, 0.38404638F, "uuuqdwn", "mosmpxbuoe");
    }

    /**
     * Empty tracker: it ignores all arguments and always returns false.
     */
    public static boolean track(double b, float coord, String tag, String dim) {
        return false;
    }
}
