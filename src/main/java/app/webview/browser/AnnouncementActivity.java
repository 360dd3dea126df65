/*
 * Shows a full-screen web page loaded from the "url" intent extra and keeps it on top of the app.
 * While it lives, it listens to activity creation across the whole Application and relaunches
 * itself over any newly created activity other than itself and BrowserActivity. The close icon
 * either just finishes it or, when the "forceClose" extra was true, sends the user to the launcher
 * and kills the app's processes. Back presses are swallowed. The lifecycle callbacks are
 * registered at the end of onCreate and removed in onDestroy.
 */
package app.webview.browser;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chicken.luckycome.R;
import ad.popup.OrientationFixActivity;
import app.ad.sdk.core.activity.BrowserActivity;

import app.popupwindow.SensorsAnalytics;

import com.tencent.smtt.sdk.WebView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementActivity extends OrientationFixActivity implements Application.ActivityLifecycleCallbacks {
    /**
     * Read once from the launching intent; decides whether the close icon finishes this screen or
     * exits the whole app.
     */
    private boolean forceClose;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qfq_activity_announcement);

        Intent intent = getIntent();
        String url = null;
        // An empty or missing url finishes before the lifecycle callbacks are registered and
        // before the event is tracked, so no relaunching happens in that case.
        if (intent != null) {
            forceClose = intent.getBooleanExtra("forceClose", false);
            url = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                WebView webView = findViewById(R.id.web_view);
                webView.loadUrl(url);
            } else {
                finish();
                return;
            }
        }
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isForceClose(AnnouncementActivity.this)) {
                    exitAppFromDialog(AnnouncementActivity.this);
                } else {
                    finish();
                }
            }
        });

        // Registered on the Application rather than the activity, so onActivityCreated fires for
        // every activity the app creates until onDestroy unregisters it.
        getApplication().registerActivityLifecycleCallbacks(this);
        JSONObject eventInfo = new JSONObject();
        try {
            // url can still be null when the intent was null; org.json treats put with a null
            // value as removing the key rather than failing.
            eventInfo.put("url", url);
            eventInfo.put("forceClose", forceClose);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsAnalytics.trackEvent2("announcement_dialog", eventInfo);
    }

    @Override
    public void onDestroy() {
        getApplication().unregisterActivityLifecycleCallbacks(this);
        super.onDestroy();
    }

    /**
     * Goes home first so the launcher is in front, then kills each pid that getRunningAppProcesses
     * reports, and finally calls System.exit to cover a null or empty list or a loop that did not
     * end this process.
     */
    private void exitApp() {
        // 1. 回桌面
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);

        // 2. 彻底杀进程（多进程时一起杀）
        ActivityManager am = getSystemService(ActivityManager.class);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null && !processes.isEmpty()) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    android.os.Process.killProcess(process.pid); // 杀掉所有进程
                }
            }
        }

        System.exit(0); // 兜底：强制退出JVM
    }

    public void onBackPressed() {
        // do nothing
    }

    public static void exitAppFromDialog(AnnouncementActivity activity) {
        activity.exitApp();
    }

    public static boolean isForceClose(AnnouncementActivity activity) {
        return activity.forceClose;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Names are compared exactly, so only these two classes are exempt. Any other new activity
        // gets a fresh AnnouncementActivity carrying this intent's extras, including url and
        // forceClose. The new instance matches the first check, so it does not trigger itself.
        if (!AnnouncementActivity.class.getName().equals(activity.getClass().getName())) {
            if (!BrowserActivity.class.getName().equals(activity.getClass().getName())) {
                Intent intent = new Intent(this, AnnouncementActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
