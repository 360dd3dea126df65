/*
 * Home activity that pins resources to a default configuration when the system font scale is not
 * 1, and finishes when a new intent carries the exit flag. It also runs posted Runnables one at a
 * time on the main thread, starting one only after onFinish has set contentReady2 and while the
 * activity is not paused. A running task stays at the head of pendingTasks and is removed only
 * once it calls scheduleNext, so each task must end with that call or the queue waits. onDestroy
 * drops queued tasks and handler callbacks.
 */
package cn.evrizo.z_common.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.core.home.HomeActivity;
import app.util3.AppStorageKeys;
import base.module.core.ui.PermissionActivity;
import app.reward.sdk.model.PermissionItem;

import vch.qfq.z_common.R;
import vch.qqf.common.bottom_tab.BottomTabManager;

public class BaseMainActivity extends HomeActivity {
    public final String tag = this.getClass().getSimpleName();
    public boolean contentReady2;
    public boolean paused;
    private List<Runnable> pendingTasks =
            new ArrayList<>();
    // 0 = idle, 1 = a queued task is running or about to run
    private int taskState;
    public Handler handler;
    public WeakReference<Activity> activityRef3;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // setToDefaults resets the whole configuration, not only fontScale, and a new context is
        // created on every call while the scale differs.
        if (resources.getConfiguration().fontScale != 1) {
            // ignore the system font scale
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            Context ctx = createConfigurationContext(configuration);
            return ctx.getResources();
        }
        return super.getResources();
    }

    @Override
    public void onDestroy() {
        if (!pendingTasks.isEmpty()) {
            pendingTasks.clear();
        }
        // Removing every callback keeps a delayed runPendingTask or dispatchNextTask from running
        // a task after destroy.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        BottomTabManager.getInstance().removeObserver();
        super.onDestroy();
    }

    /** The tips dialogs route here ("/app_raise_chickens/main/activity") with TAG_EXIT to leave the app. */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra(AppStorageKeys.tagExitKey, false)) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Resuming restarts the queue that runNextIfReady stopped while paused.
        scheduleTasks();
    }

    public List<PermissionItem> getPermissions() {
        List<PermissionItem> list = new ArrayList<>();
        list.add(new PermissionItem(
                "管理文件存储授权", ""));
        list.add(new PermissionItem(
                "手机电话权限", ""));
        list.add(new PermissionItem(
                "地理位置权限", ""));
        list.add(new PermissionItem(
                "日历权限", ""));
        return list;
    }

    @Override
    public void onFinish(int tick) {
        // Set before super.onFinish so tasks posted from here on can start; tasks posted earlier
        // wait in pendingTasks until the next scheduleTasks call.
        contentReady2 = true;
        super.onFinish(tick);
        PermissionActivity.setPermissionList(getPermissions());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    public void postTask(Runnable task) {
        pendingTasks.add(task);
        scheduleTasks();
    }

    public void scheduleNext() {
        // Called by the running task when it is done; 100 ms later dispatchNextTask removes it and
        // starts the next.
        handler.postDelayed(() -> dispatchNextTask(), 100);
    }

    /**
     * Resetting taskState to 0 when paused or empty lets a later scheduleTasks start the queue
     * again.
     */
    private boolean runNextIfReady() {
        if (!paused && pendingTasks.size() > 0) {
            return true;
        }
        taskState = 0;
        return false;
    }

    private void runPendingTask() {
        if (runNextIfReady()) {
            try {
                // The head is run but not removed; if it throws, taskState returns to 0 and the
                // same task is retried by the next scheduleTasks.
                pendingTasks.get(0).run();
            } catch (Exception ignore){
                taskState = 0;
            }
        }
    }

    private void dispatchNextTask() {
        // Only acts while a task is marked running; with taskState 0 the call does nothing.
        if (taskState == 1) {
            try {
                if (pendingTasks.size() > 0) pendingTasks.remove(0);
            } catch (Exception ignore){
                taskState = 0;
            }
            taskState = 0;
            scheduleTasks();
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        handler = new Handler(getMainLooper());
        activityRef3 = new WeakReference<>(this);
        setPollingEnabled(false);

        BottomTabManager.getInstance().observer(s -> handleTabEvent(s));
    }

    private void handleTabEvent(String tabId) {
        if (!TextUtils.isEmpty(tabId)) navigateToPage(tabId);
    }

    public void scheduleTasks() {
        if (pendingTasks.isEmpty() || !contentReady2) {
            taskState = 0;
            return;
        }
        // taskState 1 means a run is already pending or active, so a further postTask only
        // appends; three quick postTask calls post runPendingTask once.
        if (taskState == 0) {
            taskState = 1;
            handler.postDelayed(this::runPendingTask, 300);
        }
    }
}
