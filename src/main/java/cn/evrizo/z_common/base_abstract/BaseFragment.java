/*
 * Base fragment that inflates its layout, pads a toolbar under the status bar, tracks whether it
 * is visible and runs queued tasks one at a time while visible. onCreateView inflates the layout,
 * applies padding, creates the handler and then calls the subclass's onCreateView(Bundle). Resume,
 * pause, hidden and user-visible-hint callbacks all funnel into updateVisible, and becoming
 * visible restarts the task queue. Each queued task must call scheduleNextTask when done, which
 * removes it and starts the next.
 */
package cn.evrizo.z_common.base_abstract;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import screen.PrefsHelper;

import app.usercoin.CoinViewModel;

import vch.qfq.z_common.R;
import vch.qqf.common.utils.QfqDensityUtil;

public abstract class BaseFragment extends Fragment {

    private android.view.View contentView;

    //布局资源id
    public abstract @LayoutRes int getContentLayoutId();
    public abstract void onCreateView(Bundle saveInstanceState);
    /**
     * Returns null before the view is inflated and after onDestroy, so callers must check.
     */
    public <T extends View> T findViewById(@IdRes int viewResId) {
        return contentView != null ? contentView.findViewById(viewResId) : null;
    }
    public SwipeRefreshLayout swipeRefreshLayout;

    public Handler uiHandler;
    public boolean visible;

    public BaseFragment() {

    }

    public Context getApplicationContext() {
        // Falls back to getContext when no activity is attached, which can then itself be null.
        return getActivity() != null ? getActivity().getApplicationContext() : getContext();
    }

    public boolean isFragmentDestory() {
        return !isAdded() || isDetached() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed();
    }

    public void log(String msg) {
        String name = getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getContentLayoutId(), container, false);
        applyPaddingIfReady();
        // The handler is created before the subclass hook so tasks enqueued there can post;
        // enqueueTask before this point would find a null handler.
        uiHandler = new Handler();
        onCreateView(savedInstanceState);
        return contentView;
    }
    @Override
    public void onDestroy() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        contentView = null;
    }

    //Fragment可见
    public void onFragmentVisible(boolean isVisible) {
        this.visible = isVisible;

        // Overrides must call through here, or becoming visible no longer restarts the queue.
        if (visible) {
            runPendingTasks();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible(isVisibleToUser);
    }

    private void updateVisible(boolean isVisible) {
        // Acts only on a change, so repeated resume or hint calls with the same value don't
        // re-trigger the queue.
        if (visible != isVisible) {
            visible = isVisible;
            onFragmentVisible(isVisible);
        }
    }

    public void cancelViewAnimation(View vClick) {
        if (vClick != null && vClick.getAnimation() != null) {
            vClick.getAnimation().cancel();
            vClick.clearAnimation();
        }
    }

    public String getClassName() {
        return getClass().getName();
    }

    public boolean shouldApplyPadding() {
        return true;
    }

    private void applyPaddingIfReady() {
        if (!shouldApplyPadding()) {
            return;
        }
        applyToolbarPadding(findToolbar());
    }

    public TextView setTextView(@IdRes int id, CharSequence text) {
        TextView tv = (TextView) findViewById(id);
        if (tv != null) {
            tv.setText(text);
        }
        return tv;
    }

    public void initSwipeRefresh() {
        swipeRefreshLayout = findViewById(R.id.swipeLayout);
        if (swipeRefreshLayout != null) {
            // Starts disabled; stopRefresh enables it and hides the spinner.
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
        }
    }

    public void stopRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public @ColorInt int getThemeColor(@ColorRes int color) {
        return getResources().getColor(color, getActivity() == null ? null : getActivity().getTheme());
    }
    public boolean requiresLoadedCoins() {
        return false;
    }

    /**
     * Back-key hooks a tab page may override to keep the back press (true = consumed), e.g. while
     * its popup queue is pending. The host asks interceptsBackKey(), then onBackPressed(), then
     * isBackPressEnabled().
     */
    public boolean interceptsBackKey() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean isBackPressEnabled() {
        return false;
    }


    /**
     * 0 is idle, 1 means a run is posted or its task is in progress; only while 0 does
     * runPendingTasks post a new run.
     */
    public int queueState;
    public List<Runnable> pendingTasks = new ArrayList<>();
    public void enqueueTask(Runnable task) {
        pendingTasks.add(task);
        runPendingTasks();
    }

    /**
     * An empty queue resets to idle. Otherwise, if idle, it marks busy and runs the head after 300
     * ms; e.g. enqueuing two tasks posts one run, and the second waits until the first calls
     * scheduleNextTask.
     */
    public void runPendingTasks() {
        if (pendingTasks.isEmpty()) {
            queueState = 0;
            return;
        }
        if (queueState == 0) {
            queueState = 1;
            uiHandler.postDelayed(() -> runCurrentTask(), 300);
        }
    }

    /**
     * Runs the head task without removing it. If the task throws, the state goes back to idle and
     * the task stays at the head, to be retried on the next runPendingTasks, e.g. when the
     * fragment is shown again.
     */
    private void runCurrentTask() {
        if (!canRunTask()) {
            return;
        }
        try {
            pendingTasks.get(0).run();
        } catch (Exception ignored) {
            queueState = 0;
        }
    }

    public boolean canRunTask() {
        // Not visible, an empty queue or the coin condition returns to idle, so the next
        // visibility change restarts the queue.
        if (!visible || pendingTasks.size() <= 0 || (requiresLoadedCoins() && !CoinViewModel.getInstance().isLoading())) {
            queueState = 0;
            return false;
        }
        return true;
    }

    public void scheduleNextTask() {
        // The running task calls this when done; 100 ms later the head is removed and the next
        // task is scheduled.
        uiHandler.postDelayed(() -> onTaskFinished(), 100);
    }

    private void onTaskFinished() {
        // Ignored unless a run is in progress, so a stray call while idle removes nothing.
        if (queueState == 1) {
            if (pendingTasks.size() > 0) {
                try {
                    pendingTasks.remove(0);
                } catch (Exception ignored) { }
            }
            queueState = 0;
            runPendingTasks();
        }
    }

    public void applyToolbarPadding(View toolbarView) {
        if (toolbarView == null) { return; }
        int topPadding = 0;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Full screen gives the PrefsHelper navigation bar height plus 10, else
            // getWindowFlags, with 20dp when that is 0. Without an activity the top padding
            // becomes 0.
            topPadding = PrefsHelper.isFullScreen(activity) ? PrefsHelper.getNavigationBarHeight(activity) + 10 : PrefsHelper.getWindowFlags(activity);
            if (topPadding == 0) {
                topPadding = QfqDensityUtil.dip2px(activity, 20f);
            }
        }
        toolbarView.setPadding(toolbarView.getPaddingStart(), topPadding, toolbarView.getPaddingEnd(), toolbarView.getPaddingBottom());
    }

    public View findToolbar() {
        View view = findViewById(R.id.ll_toolbar);
        // Falls back to the whole inflated view, so without ll_toolbar the root layout gets the
        // top padding.
        return view != null ? view : contentView;
    }
}
