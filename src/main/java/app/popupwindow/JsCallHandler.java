/*
 * Routes named calls from an H5 page to AppRouter actions, holding the Activity only through a
 * weak reference. dispatch compares the function name with fixed strings. Some calls only perform
 * a side effect, while others pass one string result to the StringCallback synchronously.
 */
package app.popupwindow;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.ads2.AppHelper;
import app.ads2.AppRouter;

/**
 * 分发在H5中调用的方法
 */
public class JsCallHandler {

    public interface StringCallback {
        void onResult(String result);
    }

    /**
     * Weak so this handler does not keep the Activity from being collected; once it has been
     * collected, every dispatch throws.
     */
    private WeakReference<Activity> activityRef;

    //初始化上下文
    public JsCallHandler(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    //处理H5页面的回调
    public void dispatch(String funName, JSONObject jsonArgs, StringCallback callback) {
        if (AppHelper.isNullOrEmpty(funName))
            throw new IllegalArgumentException("funName is null");

        if (activityRef == null || activityRef.get() == null)
            throw new IllegalArgumentException("activity is null");

        // Arguments are read with optString, so a missing arg1 or arg2 becomes an empty string; an
        // unknown funName falls through every branch and the callback is never called.
        if (funName.equals("writeData")) {
            AppRouter.saveSetting(activityRef.get(), jsonArgs.optString("arg1"),
                    jsonArgs.optString("arg2"));
        } else if (funName.equals("readData")) {
            callback.onResult(AppRouter.resolveAppName(activityRef.get(),
                    jsonArgs.optString("arg1")));
        } else if (funName.equals("sign")) {
            String data = AppRouter.encodeParam(jsonArgs.optString("arg1"));
            callback.onResult(data);
        } else if (funName.equals("getToken")) {
            callback.onResult(AppRouter.getUserToken());
        } else if (funName.equals("getMemberId")) {
            callback.onResult(AppRouter.getUserId());
        } else if (funName.equals("openWechatMicrApp")) {
            AppRouter.notifyEvent(jsonArgs.optString("arg1"),
                    jsonArgs.optString("arg2"));
        } else if (funName.equals("openInnerUrl")) {
            AppRouter.openFullWebPage(activityRef.get(), jsonArgs.optString("arg1"),
                    jsonArgs.optString("arg2"), jsonArgs.optString("arg3"));
        }
    }

    public interface ResultListener {
        void success();

        void onFailure();
    }
}
