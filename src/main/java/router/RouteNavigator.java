package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Page router in place of ARouter (whose generated route tables need an APK): maps the
 * {@code @Route} paths of the app to activities and starts them with the given extras.
 * {@code RouteNavigator.getInstance().build(path).withBoolean(k, v).navigation()}.
 */
public final class RouteNavigator {

    private static final String TAG = "RouteNavigator";
    /** The app's main page; no @Route target, so it resolves to the package's launcher activity. */
    public static final String PATH_MAIN = "/app_raise_chickens/main/activity";

    private static final RouteNavigator INSTANCE = new RouteNavigator();

    /** Path → activity class name, as declared by the @Route annotations in the tree. */
    private final Map<String, String> routes = new HashMap<>();

    private RouteNavigator() {
        routes.put("/z_common/teenagers_mode_open_status/activity",
                "cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity");
        routes.put("/red_packet_group_module/rp/web",
                "com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewActivity");
    }

    public static RouteNavigator getInstance() {
        return INSTANCE;
    }

    public void register(String path, Class<? extends Activity> target) {
        routes.put(path, target.getName());
    }

    public Navigation build(String path) {
        return new Navigation(path);
    }

    /**
     * One navigation request: path plus extras.
     */
    public final class Navigation {
        private final String path;
        private final Bundle extras = new Bundle();

        Navigation(String path) {
            this.path = path;
        }

        public Navigation withString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Navigation withBoolean(String key, boolean value) {
            extras.putBoolean(key, value);
            return this;
        }

        public Navigation withInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public String getPath() {
            return path;
        }

        public Bundle getExtras() {
            return extras;
        }

        /**
         * Starts the target from the top activity (or the application with NEW_TASK). Returns
         * false for an unknown path.
         */
        public boolean navigation() {
            Activity top = ActivityUtils.getTopActivity();
            return navigation(top != null ? top : Utils.getApp());
        }

        public boolean navigation(Context context) {
            Intent intent = resolve(context);
            if (intent == null) {
                Log.w(TAG, "no route for " + path);
                return false;
            }
            intent.putExtras(extras);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        private Intent resolve(Context context) {
            if (PATH_MAIN.equals(path)) {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launch != null) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
                return launch;
            }
            String className = routes.get(path);
            if (className == null) {
                return null;
            }
            return new Intent().setClassName(context, className);
        }
    }
}
